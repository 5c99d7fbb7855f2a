/*
 * Padding and hex-decoding helpers for strings.
 */
package com.valteren.whpe.qrcode.utils

object numberFormat {

    /**
     * Whole copies of pad are appended, so ("ab", 5, "xy") gives "abxyxy".
     */
    fun toWantLengthR(text: String, length: Int, pad: String): String {
        val sb = StringBuilder(text)
        while (sb.length < length) {
            sb.append(pad)
        }
        return sb.toString()
    }

    /**
     * Reads two hex digits per byte; an odd last digit is dropped, and "ff" gives -1.
     */
    fun HexToByteArr(hex: String): ByteArray {
        return ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}
