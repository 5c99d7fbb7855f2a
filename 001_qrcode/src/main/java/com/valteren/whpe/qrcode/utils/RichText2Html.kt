package com.valteren.whpe.qrcode.utils

import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset

object RichText2Html {

    fun transContent(content: String): String {
        try {
            return content.replace(Regex("\\\\u([0-9a-f]{3,4})", RegexOption.IGNORE_CASE), "&#x\$1;")
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    fun creatHtml(dir: String, filename: String, content: String): String {
        var html_dir: File? = null
        // An empty dir skips the subfolder, so the path is resolved from filename alone, as in the
        // two-argument form.
        if (dir.length > 0) {
            html_dir = File(PathUtil.concatFilePath(dir, "html"))
            if (!html_dir.exists()) {
                html_dir.mkdirs()
            }
        }
        val file = if (html_dir != null) File(html_dir, filename + ".html") else File(filename + ".html")
        val outstream = FileOutputStream(file)
        val htmlhead = "<!DOCTYPE html>\n\n<html>\n" +
                "<head lang=\"en\"><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n" +
                "<meta name=\"viewport\" content=\"width=750,user-scalable=yes,initial-scale=0.5,minimum-scale=0.5\"></head>\n" +
                "<body>"
        val htmltail = "</body>\n</html>"
        outstream.use {
            outstream.write(htmlhead.toByteArray(Charset.forName("utf-8")))
            outstream.write(content.toByteArray(Charset.forName("utf-8")))
            outstream.write(htmltail.toByteArray(Charset.forName("utf-8")))
        }
        return file.absolutePath
    }

    fun creatHtml(filename: String, content: String): String {
        val file = File(filename + ".html")
        val outstream = FileOutputStream(file)
        val htmlhead = "<!DOCTYPE html>\n\n<html>\n<head lang=\"en\"><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n</head>\n<body>"
        val htmltail = "</body>\n</html>"
        outstream.use {
            outstream.write(htmlhead.toByteArray(Charset.forName("utf-8")))
            outstream.write(content.toByteArray(Charset.forName("utf-8")))
            outstream.write(htmltail.toByteArray(Charset.forName("utf-8")))
        }
        return file.absolutePath
    }
}
