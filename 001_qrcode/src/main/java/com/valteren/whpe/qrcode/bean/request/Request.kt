/*
 * Holds a request envelope of a head, a JSON data object and a signature, and signs it with an RSA
 * private key inherited from Base. generateSign serializes data and then head with the inherited
 * Gson into one string and signs it. It returns the signature without storing it in sign, so
 * callers assign sign themselves, after head and data are final.
 */
package com.valteren.whpe.qrcode.bean.request

import com.google.gson.JsonObject
import com.valteren.whpe.qrcode.bean.Base
import com.valteren.whpe.qrcode.utils.RSASecurityServerUtil

@SuppressWarnings
class Request : Base() {

    var head: Head = Head()
    var data: JsonObject = JsonObject()
    var sign: String = ""

    fun generateSign(): String {
        // The signature covers exactly this string, so any later change to data or head, or to the
        // order of the two keys, makes it stale.
        var besign = "data=" + mGson.toJson(data) + "&head=" + mGson.toJson(head)

        println("---> besign = " + besign)

        return RSASecurityServerUtil.sign(besign, priKey)
    }

    companion object {

        // Signs a fixed sample payload and compares it with a known signature
        @JvmStatic
        fun main(args: Array<String>) {
            var str = "data={\"selectType\":\"withhold\",\"selectPram\":\"1052150034340069452\",\"selectPramType\":\"merchantOrderNo\"}&head={\"cmdType\":\"queryOrder\",\"cityCode\":\"57\",\"merchantName\":\"MTDP\",\"currentTime\":\"20181016190300\"}"
            val pack = "Zc6iYNMAUejC4rePPdPXVQV1ucyxRgLgTsuoNgP6BA6wumCscOe1W6s7iWTL7nY1nd4otFCobVOlKFXEdYlJoWTYitUCyVsJdJCepw5yYsolYRSe96joe2n5bQ5wclX5GGhDT8lmQyZhOUuMVDgOHK/2EiUMNbU51NjnN73SHcs="
            println("--> ack is equal = " + (RSASecurityServerUtil.sign(str, Request().priKey).equals(pack)))
        }
    }
}
