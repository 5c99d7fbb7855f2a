/*
 * String helpers for text where each byte is two hex characters, plus conversion to and from
 * backslash-u escapes; padding and hex parsing come from numberFormat.
 */
package com.valteren.whpe.qrcode.utils.extension

import com.valteren.whpe.qrcode.utils.numberFormat

fun String.subByte(startByte: Int, endByte: Int): String {
    if(this.length % 2 != 0) throw IllegalArgumentException("only support even length")
    val bytes = this.toByteArray()
    if(startByte > bytes.size) throw IllegalArgumentException("startByte out of range")
    // Byte positions map to character positions times two, and an endByte at or past half the
    // encoded length slices to the end of the string.
    if(endByte < (bytes.size / 2)){
        return this.substring(startByte*2, endByte*2)
    }else{
        return this.substring(startByte*2)
    }

}


fun String.splitByLen(len: Int): ArrayList<String> {
    //让被切割的数据长度等力
    var newText = this
    var array = ArrayList<String>()
    // Pads on the right with "0" to the next multiple of len, so length 10 with len 4 becomes 12
    // and yields 3 pieces.
    if(newText.length % len !=0){
        println("长度不能等份切割，最后一个字节进行右补0，补足为等长");
        var length = len -newText.length%len
        length += newText.length;
        newText = numberFormat.toWantLengthR(newText, length, "0")
    }

    val iPieces = newText.length / len

    for (i in 0 until iPieces) {
        array.add(newText.substring(i * len, (i + 1) * len))
    }
    return array
}

fun String.toUnicode(): String {
    val unicode = StringBuffer()

    var cnt = 0
    val len = this.length
    while (cnt < len) {
        val onechar = this[cnt++]
        unicode.append("\\u" + Integer.toHexString(onechar.toInt()))
    }

    return unicode.toString()
}

fun String.unicodeToString(): String {
    val string = StringBuffer()

    val hex = this.split("\\u")

    // Starts at 1 because the text before the first separator is skipped.
    for (i in 1 until hex.size) {

        // 转换出每一个代码点
        val data = Integer.parseInt(hex[i], 16)

        // 追加成string
        string.append(data.toChar())
    }

    return string.toString()
}


fun String.ascii2Str(): String {
    // Odd-length input returns an empty string instead of being decoded.
    if (this.length % 2 != 0) return ""
    val bs = numberFormat.HexToByteArr(this)
    return String(bs)
}
