/*
 * Holds one charge row that Gson maps from short JSON keys, with three Double amounts and two
 * string identifiers.
 */
package com.valteren.whpe.seniorscardrefund.bean

import com.google.gson.annotations.SerializedName

class ChargeRecord {
    @SerializedName("czje")
    var chargeBalance: Double = 0.0
    @SerializedName("bczje")
    var totalBalance: Double = 0.0
    @SerializedName("gid")
    var gid: String = ""
    /**
     * Uses the same JSON key as CardInfo.publishCardNo, so rows can be matched to a card.
     */
    @SerializedName("fxkh")
    var publishCardNo: String = ""
    @SerializedName("ye")
    var balance: Double = 0.0
}
