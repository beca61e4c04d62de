package com.lib.request

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipInputStream

/** Files the downloaded resources are kept in (under the app's files folder). */
class PrefUtils {
    companion object {
        /** The file name in the folder dir of the app's files (the folder is made). */
        @JvmStatic
        fun getFile(context: Context, dir: String, name: String): File {
            val folder = File(context.filesDir, dir)
            folder.mkdirs()
            return File(folder, name)
        }

        /** Writes the text into the file name of the app's files. */
        @JvmStatic
        fun saveString(context: Context, name: String, text: String) {
            File(context.filesDir, name).writeText(text)
        }

        /** Deletes the file, or the folder with everything in it. */
        @JvmStatic
        fun deleteFile(file: File) {
            file.deleteRecursively()
        }

        /** Deletes the folder with everything in it. */
        @JvmStatic
        fun deleteDir(dir: File) {
            dir.deleteRecursively()
        }

        /** Copies input to output and closes both. */
        @JvmStatic
        fun copyStream(input: InputStream, output: OutputStream) {
            input.use { i -> output.use { i.copyTo(it) } }
        }

        /**
         * Unpacks the archive NAME.zip into the folder NAME beside it; entries that would land
         * outside that folder are skipped.
         */
        @JvmStatic
        fun unzip(zip: File) {
            val target = File(zip.parentFile, zip.name.removeSuffix(".zip"))
            target.mkdirs()
            val root = target.canonicalPath + File.separator
            ZipInputStream(FileInputStream(zip)).use { input ->
                var entry = input.nextEntry
                while (entry != null) {
                    val out = File(target, entry.name)
                    if (out.canonicalPath.startsWith(root)) {
                        if (entry.isDirectory) {
                            out.mkdirs()
                        } else {
                            out.parentFile?.mkdirs()
                            out.outputStream().use { input.copyTo(it) }
                        }
                    }
                    entry = input.nextEntry
                }
            }
        }

        /** The file's text (UTF-8). */
        @JvmStatic
        fun readFile(file: File): String = file.readText()
    }
}
