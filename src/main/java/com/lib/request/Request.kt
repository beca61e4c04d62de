package com.lib.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import unnamed.AppState
import java.io.File

/**
 * Loads the preview pictures of widget styles and quotes. Previews are read from a picked file
 * or content Uri, or from the app's cache folder preview/NAME; what was read is kept in
 * requestMap by name.
 */
class Request {
    companion object {
        /** Told of a text answer of the resource server, or that the request failed. */
        interface NewCallback {
            fun onSuccess(str: String)
            fun onError()
        }

        /** Previews read so far, by name. */
        @JvmField
        val requestMap = HashMap<String, Bitmap>()

        /**
         * The cached file of the picture named name (cache folder preview/NAME), whatever url it
         * came from; null without a name. The file may not exist yet.
         */
        fun getCacheFile(context: Context, name: String?, url: String?): File? {
            if (name.isNullOrEmpty()) return null
            return File(File(context.cacheDir, "preview"), name)
        }

        /** The preview named name, from uri when that is a readable picture; null if none. */
        fun loadPreview(context: Context, name: String?, uri: String?): Bitmap? {
            val key = name ?: uri ?: return null
            synchronized(requestMap) {
                requestMap[key]?.let { return it }
            }
            var bitmap: Bitmap? = if (!uri.isNullOrEmpty()) AppState.loadBitmap(context, uri) else null
            if (bitmap == null && !name.isNullOrEmpty()) {
                val cached = File(File(context.cacheDir, "preview"), name)
                if (cached.isFile) bitmap = BitmapFactory.decodeFile(cached.absolutePath)
            }
            if (bitmap != null) {
                synchronized(requestMap) { requestMap[key] = bitmap }
            }
            return bitmap
        }
    }
}
