package com.lib.request

import android.content.Context
import java.io.File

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
    }
}
