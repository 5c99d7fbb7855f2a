/*
 * Holds a card's publish number, ID number, name and refund flag, which Gson reads from the JSON
 * keys given in the annotations.
 */
package com.valteren.whpe.seniorscardrefund.bean

import com.google.gson.annotations.SerializedName

class CardInfo {
    @SerializedName("fxkh")
    var publishCardNo: String = ""
    @SerializedName("sfzh")
    var id: String = ""
    @SerializedName("xm")
    var name: String = ""
    /**
     * Kept as an Int rather than a Boolean, and it stays 1 when the key is absent.
     */
    @SerializedName("isBackMoney")
    var isRefunded: Int = 1
}
