/*
 * Pairs a business type string with a free-form JSON object of parameters, both empty by default.
 */
package com.valteren.whpe.qrcode.bean.request

import com.google.gson.JsonObject

@SuppressWarnings
class TransparentRequestBody {
    var businessType: String = ""
    var param: JsonObject = JsonObject()
}
