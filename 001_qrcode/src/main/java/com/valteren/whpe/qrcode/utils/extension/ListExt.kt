/*
 * Splits a list into consecutive chunks of len elements, where the last chunk keeps whatever
 * remains.
 */
package com.valteren.whpe.qrcode.utils.extension

fun List<Any>.splitByLen(len: Int): ArrayList<List<Any>> {
    val array = ArrayList<List<Any>>()
    // Rounds the chunk count up, so size 10 with len 3 gives 4 chunks.
    val iPieces = if (size % len == 0) {
        size / len
    } else {
        size / len + 1
    }
    if (!this.isEmpty()) {
        for (i in 0 until iPieces) {
            var sub: List<Any>
            try {
                // For a short final chunk the end index passes size and subList throws, so the
                // catch ends that chunk at size instead, giving 9 until 10 in that example.
                sub = subList(i * len, (i + 1) * len)
            } catch (e: Exception) {
                e.printStackTrace()
                sub = subList(i * len, size)
            }

            array.add(sub)
        }
    }
    return array
}
