/*
 * Mutable request body holding an interface version that defaults to "0" and a pre-order id that
 * starts empty.
 */
package com.valteren.whpe.qrcode.bean.request

@SuppressWarnings
class RemoveTicketOrderInfoRequestBody {
    var interfaceVersion: String = "0"
    var preOrderId: String = ""
}
