/*
 * Joins a directory path and a file name with the platform's file separator. The separator is
 * added only when the path does not already end with it, so "a" and "a/" both give "a/b" on Unix.
 */
package com.valteren.whpe.qrcode.utils

public class PathUtil {

    companion object {

        private val SPLASH = System.getProperty("file.separator")

        fun concatFilePath(path: String, filename: String): String {
            var filePath = ""
            if (path.endsWith(SPLASH)) {
                filePath = path + filename
            } else {
                filePath = path + SPLASH + filename
            }
            return filePath
        }
    }
}
