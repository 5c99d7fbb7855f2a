/*
 * Carries a success flag and a message, which start as false and empty.
 */
package com.valteren.whpe.seniorscardrefund.bean

class StatusAck {
    var success = false
    var message = ""
}
