/*
 * Computes MD5 digests and renders them as uppercase hexadecimal text. The String overload encodes
 * its input with the platform default charset, digests the bytes and maps each byte to two
 * characters through the hexDigits table. Because an MD5 digest is 16 bytes, the result is always
 * 32 characters.
 */
package com.valteren.whpe.qrcode.utils

import java.security.MessageDigest

class MD5Util {

    private val hexDigits: Array<String> = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F")

    fun byteArrayToHexString(b: ByteArray): String {
        val resultSb = StringBuffer()
        for (i in b.indices) {
            resultSb.append(byteToHexString(b[i]))
        }
        return resultSb.toString()
    }

    private fun byteToHexString(b: Byte): String {
        var n = b.toInt()
        // Kotlin bytes are signed, so negative values are shifted into the range 0..255. For
        // example, -1 becomes 255, which gives d1 = 15 and d2 = 15, that is "FF".
        if (n < 0) {
            n = 256 + n
        }
        val d1 = n / 16
        val d2 = n % 16
        return hexDigits[d1] + hexDigits[d2]
    }

    fun md5Digest(src: ByteArray): ByteArray {
        val alg = MessageDigest.getInstance("MD5")
        return alg.digest(src)
    }

    fun md5Digest(src: String): String {
        return byteArrayToHexString(md5Digest(src.toByteArray()))
    }

    companion object {

        @JvmStatic
        fun main(args: Array<String>) {
            var str = "body={\"h5_info\":\"{\\\"app_name\\\":\\\"王者荣耀\\\",\\\"package_name\\\":\\\"com.tencent.tmgp.sgame\\\",\\\"type\\\":\\\"Android\\\"}\"}" +
                    "&channelid=YOUR_CHANNEL_ID&merid=YOUR_MERCHANT_ID&notifyurl=http://www.baidu.com&opt=wxPreOrder&termid=W0001024&tradeamt=1" +
                    "&tradetrace=GW9DE5FCBF80B6330BE531D020780CCD5D&tradetype=H5&key=YOUR_MD5_KEY"

            println("-->" + MD5Util().md5Digest(str))
        }
    }

}
