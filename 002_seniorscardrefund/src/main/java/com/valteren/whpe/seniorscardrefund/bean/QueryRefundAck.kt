/*
 * Top-level refund query reply that Gson fills with a Double amount, a nested CardInfo and a list
 * of ChargeRecord rows.
 */
package com.valteren.whpe.seniorscardrefund.bean

import com.google.gson.annotations.SerializedName

class QueryRefundAck {
    @SerializedName("tyeje")
    var refundMoney : Double = 0.0
    /**
     * Starts as an empty CardInfo, so it is non-null when the key is missing.
     */
    @SerializedName("cardExt")
    var cardInfo : CardInfo = CardInfo()
    @SerializedName("rows")
    var chargeRecordList : ArrayList<ChargeRecord> = arrayListOf()
}
