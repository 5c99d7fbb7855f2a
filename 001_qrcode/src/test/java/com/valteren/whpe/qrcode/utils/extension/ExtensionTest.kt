/*
 * Pins the edge cases of the string and list extensions.
 */
package com.valteren.whpe.qrcode.utils.extension

import org.junit.Assert.assertEquals
import org.junit.Test

class ExtensionTest {

    @Test
    fun stringSplitByLenPadsTheLastPiece() {
        // A short last piece is filled with '0'.
        assertEquals(listOf("ab", "cd", "e0"), "abcde".splitByLen(2))
    }

    @Test
    fun subByteCountsTwoCharactersPerByte() {
        // Indices count bytes of two hex characters each, end exclusive: (1, 2) takes characters 2
        // and 3.
        assertEquals("b2", "a1b2c3".subByte(1, 2))
        assertEquals("b2c3", "a1b2c3".subByte(1, 3))
        try {
            "abc".subByte(0, 1)
            throw AssertionError("odd length accepted")
        } catch (e: IllegalArgumentException) {
        }
    }

    @Test
    fun unicodeRoundTrip() {
        assertEquals("\\u4e2d\\u61", "中a".toUnicode())
        assertEquals("中a", "中a".toUnicode().unicodeToString())
    }

    @Test
    fun ascii2StrDecodesHexPairs() {
        assertEquals("ABC", "414243".ascii2Str())
        // Odd-length input decodes to an empty string, not a partial one.
        assertEquals("", "41424".ascii2Str())
    }

    @Test
    fun listSplitByLenKeepsTheShortLastChunk() {
        assertEquals(listOf(listOf(1, 2), listOf(3, 4), listOf(5)), listOf<Any>(1, 2, 3, 4, 5).splitByLen(2))
    }
}
