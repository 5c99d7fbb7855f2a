/*
 * Pins the behavior of the MD5, date and HTML helpers with fixed inputs.
 */
package com.valteren.whpe.qrcode.utils

import java.io.File
import java.text.ParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class UtilsTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun md5DigestGivesUppercaseHex() {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", MD5Util().md5Digest("abc"))
    }

    @Test
    fun dateRules() {
        // Surrounding spaces are ignored and the first field is the month, so 03.05.2024 is 5
        // March.
        val date = DateUtils.convertStringToDate(" 03.05.2024 ")
        assertEquals("2024-03-05", DateUtils.convertDateToStringBYNormalFormat(date))
        assertThrows(ParseException::class.java) { DateUtils.conventString2DateString("yyyyMMdd", "not a date") }

        val noon = DateUtils.convertStringToDate("yyyy-MM-dd HH:mm:ss", "2024-03-05 12:00:00")
        // Both calls shift the time by ten minutes and one second: 12:00:00 becomes 12:10:01.
        assertEquals("12:10:01", DateUtils.getAddDateTimeString(noon))
        assertEquals("2024-03-05 12:10:01", DateUtils.getDateTime("yyyy-MM-dd HH:mm:ss", noon))

        // Null input yields an empty string, not an exception.
        assertEquals("", DateUtils.getCurrentDateForSAP(null))
    }

    @Test
    fun transContentTurnsUnicodeEscapesIntoEntities() {
        assertEquals("a&#x4e2d;b", RichText2Html.transContent("a\\u4e2db"))
        // Hex case is kept, an uppercase \U also matches, and a three-digit escape still converts.
        assertEquals("&#x4E2D;&#x0a9;", RichText2Html.transContent("\\u4E2D\\U0a9"))
    }

    @Test
    fun creatHtmlWritesUtf8PageUnderHtmlFolder() {
        // The file lands at <root>/html/page.html, its absolute path is returned, and the body is
        // wrapped in a UTF-8 page.
        val path = RichText2Html.creatHtml(folder.root.path, "page", "<p>中</p>")
        val file = File(File(folder.root, "html"), "page.html")
        assertEquals(file.absolutePath, path)
        val text = file.readText(Charsets.UTF_8)
        assertTrue(text.startsWith("<!DOCTYPE html>"))
        assertTrue(text.endsWith("<body><p>中</p></body>\n</html>"))
    }
}
