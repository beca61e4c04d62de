package com.lib.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import unnamed.AppState
import java.io.File

/**
 * Loads the preview pictures of widget styles and quotes. Previews are read from a picked file
 * or content Uri, or from the app's cache folder preview/NAME; what was read is kept in
 * requestMap by name. Resources (JSON, files) come from the resource server the setting
 * pref_resource_server_url names: the path of the address the code gives is asked there, never
 * the code's own host.
 */
class Request {
    /** Told of a JSON answer of the resource server read into an object, or that the request failed. */
    interface JsonCallback<T> {
        fun onSuccess(result: T)
        fun onError()
    }

    /**
     * Told, on a background thread, of a resource list: the kept list (or, without one, the
     * server's) through onResult, then a newer list from the server through onUpgrade; onFail
     * when neither could be had.
     */
    interface Callback<T> {
        fun onResult(list: ArrayList<NodeBean<T>>)
        fun onUpgrade(list: ArrayList<NodeBean<T>>)
        fun onUpgrade(str: String)
        fun onFail(e: Throwable)
    }

    companion object {
        /**
         * Reads the resource list at baseUrl + path (on the resource server) in the background: a
         * JSON array of nodes (name, resources of type, preview). The list kept in the cache
         * folder json/cacheName is told first (onResult); the server's answer is kept and told
         * through onUpgrade, or through onResult when nothing was kept.
         */
        fun <T> loadList(context: Context, baseUrl: String, cacheName: String, path: String,
                         callback: Callback<T>, type: java.lang.reflect.Type) {
            val cache = File(File(context.cacheDir, "json"), cacheName)
            val address = serverUrl(context, baseUrl + path)
            val listType = com.google.gson.reflect.TypeToken.getParameterized(ArrayList::class.java,
                com.google.gson.reflect.TypeToken.getParameterized(NodeBean::class.java, type).type).type
            Thread({
                var kept: ArrayList<NodeBean<T>>? = null
                try {
                    if (cache.isFile) kept = com.google.gson.Gson().fromJson(cache.readText(), listType)
                } catch (e: Exception) {
                    kept = null
                }
                kept?.let { callback.onResult(it) }
                try {
                    if (address == null) throw java.io.IOException("no resource server set")
                    val connection = java.net.URL(address).openConnection() as java.net.HttpURLConnection
                    connection.connectTimeout = 15000
                    connection.readTimeout = 15000
                    val text = try {
                        if (connection.responseCode != java.net.HttpURLConnection.HTTP_OK) {
                            throw java.io.IOException("server answered " + connection.responseCode)
                        }
                        connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
                    } finally {
                        connection.disconnect()
                    }
                    val list: ArrayList<NodeBean<T>> = com.google.gson.Gson().fromJson(text, listType)
                        ?: throw java.io.IOException("empty answer")
                    cache.parentFile?.mkdirs()
                    cache.writeText(text)
                    if (kept != null) callback.onUpgrade(list) else callback.onResult(list)
                } catch (e: Exception) {
                    if (kept == null) callback.onFail(e)
                }
            }, "request-list").start()
        }

        /** Told of a text answer of the resource server, or that the request failed. */
        interface NewCallback {
            fun onSuccess(str: String)
            fun onError()
        }

        /** Told when a download finished (the file written) or failed. */
        interface DownloadListener {
            fun onSuccess(file: File)
            fun onFailure(error: Throwable)
        }

        /**
         * Downloads url into the file target in the background; the listener hears of it on the
         * main thread. A failed download leaves no file.
         */
        @JvmStatic
        fun download(context: Context, url: String, target: File, listener: DownloadListener) {
            val main = android.os.Handler(android.os.Looper.getMainLooper())
            val address = serverUrl(context, url)
            Thread({
                var part: File? = null
                try {
                    if (address == null) {
                        throw java.io.IOException("no resource server set")
                    }
                    val connection = java.net.URL(address).openConnection() as java.net.HttpURLConnection
                    connection.connectTimeout = 15000
                    connection.readTimeout = 15000
                    try {
                        if (connection.responseCode != java.net.HttpURLConnection.HTTP_OK) {
                            throw java.io.IOException("server answered " + connection.responseCode)
                        }
                        target.parentFile?.mkdirs()
                        val temp = File.createTempFile(target.name + ".dl", ".part", target.parentFile)
                        part = temp
                        connection.inputStream.use { input -> temp.outputStream().use { input.copyTo(it) } }
                        if (!temp.renameTo(target)) throw java.io.IOException("cannot move download into place")
                    } finally {
                        connection.disconnect()
                    }
                    main.post { listener.onSuccess(target) }
                } catch (e: Exception) {
                    part?.delete()
                    target.delete()
                    main.post { listener.onFailure(e) }
                }
            }, "request-download").start()
        }

        /** The setting with the base address of the resource server; the string resource_server_url by default. */
        const val PREF_RESOURCE_URL = "pref_resource_server_url"

        /**
         * Where the resource at url is asked: its path (and query) on the resource server; null
         * when no server is set.
         */
        @JvmStatic
        fun serverUrl(context: Context, url: String): String? {
            val base = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_RESOURCE_URL, context.getString(com.mi.launcher.cool.R.string.resource_server_url))
            if (base.isNullOrEmpty()) return null
            val uri = java.net.URI(url)
            return base.trimEnd('/') + (uri.rawPath ?: "") + (uri.rawQuery?.let { "?$it" } ?: "")
        }

        /**
         * Reads the JSON at baseUrl + path (on the resource server) in the background into an
         * object of type and tells the callback on the main thread; an answer sent zipped
         * (Za-Res-Type: zip) is unpacked by UnzipInterceptor. A good answer is kept in the cache
         * folder json/cacheName; when the server cannot be reached, the kept answer is used, and
         * only without one does the request fail.
         */
        @JvmStatic
        fun <T> requestJson(context: Context, baseUrl: String, path: String, cacheName: String?,
                            callback: JsonCallback<T>, type: Class<T>) {
            val main = android.os.Handler(android.os.Looper.getMainLooper())
            val cache = if (cacheName.isNullOrEmpty()) null else File(File(context.cacheDir, "json"), cacheName)
            val address = serverUrl(context, baseUrl + path)
            val unzip = com.lib.request.interceptor.UnzipInterceptor()
            unzip.context = context.applicationContext
            Thread({
                var text: String? = null
                try {
                    if (address != null) {
                        val client = okhttp3.OkHttpClient.Builder()
                            .connectTimeout(15, java.util.concurrent.TimeUnit.SECONDS)
                            .readTimeout(15, java.util.concurrent.TimeUnit.SECONDS)
                            .addInterceptor(unzip)
                            .build()
                        val response = client.newCall(okhttp3.Request.Builder().url(address).build()).execute()
                        try {
                            if (response.isSuccessful) {
                                text = response.body?.string()
                            }
                        } finally {
                            response.close()
                        }
                    }
                } catch (e: Exception) {
                    text = null
                }
                var result: T? = null
                try {
                    if (text != null) {
                        result = com.google.gson.Gson().fromJson(text, type)
                        if (result != null && cache != null) {
                            cache.parentFile?.mkdirs()
                            cache.writeText(text)
                        }
                    }
                } catch (e: Exception) {
                    result = null
                }
                if (result == null && cache != null && cache.isFile) {
                    try {
                        result = com.google.gson.Gson().fromJson(cache.readText(), type)
                    } catch (e: Exception) {
                        result = null
                    }
                }
                val answer = result
                main.post { if (answer != null) callback.onSuccess(answer) else callback.onError() }
            }, "request-json").start()
        }

        /** The setting with the base address of the icon pack server; the string icon_pack_server_url by default. */
        const val PREF_ICON_PACK_URL = "pref_icon_pack_server_url"

        /**
         * Reads the options (JSON text) of the colour icon pack named pack from the icon pack
         * server (base address + pack name) in the background and tells the callback on the main
         * thread: the text of a good answer, else onError (also when no server is set).
         */
        @JvmStatic
        fun fetchOptions(context: Context, pack: String, callback: NewCallback) {
            val base = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_ICON_PACK_URL, context.getString(com.mi.launcher.cool.R.string.icon_pack_server_url))
            val main = android.os.Handler(android.os.Looper.getMainLooper())
            Thread({
                var text: String? = null
                if (!base.isNullOrEmpty()) {
                    try {
                        val connection = java.net.URL(base + pack).openConnection() as java.net.HttpURLConnection
                        connection.connectTimeout = 15000
                        connection.readTimeout = 15000
                        try {
                            if (connection.responseCode == java.net.HttpURLConnection.HTTP_OK) {
                                text = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
                            }
                        } finally {
                            connection.disconnect()
                        }
                    } catch (e: Exception) {
                        text = null
                    }
                }
                val answer = text
                main.post { if (answer != null) callback.onSuccess(answer) else callback.onError() }
            }, "request-options").start()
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

        /**
         * The preview picture named name as downloaded to the cache folder (preview/NAME), null
         * without a name or while it is not there.
         */
        fun getPreviewFile(context: Context, name: String?, url: String?): File? {
            val file = getCacheFile(context, name, url) ?: return null
            return if (file.isFile) file else null
        }

        /**
         * Shows the preview picture named name in view: the one read before or kept in the cache
         * folder (preview/NAME), else placeholder while url is downloaded (from the resource
         * server) into that file, then the picture, unless the view was given another picture
         * meanwhile (its tag holds the name last asked for). Every caller passes 0 for mode.
         */
        fun loadImage(context: Context, view: ImageView, name: String?, url: String?, mode: Int, placeholder: Drawable?) {
            view.tag = name
            val shown = loadPreview(context, name, null)
            if (shown != null) {
                view.setImageBitmap(shown)
                return
            }
            view.setImageDrawable(placeholder)
            val file = getCacheFile(context, name, url) ?: return
            if (url.isNullOrEmpty()) return
            download(context, url, file, object : DownloadListener {
                override fun onSuccess(file: File) {
                    if (view.tag == name) loadPreview(context, name, null)?.let { view.setImageBitmap(it) }
                }

                override fun onFailure(error: Throwable) {}
            })
        }

        /** The picture named name kept on this device (see loadPreview); null while it is not there. */
        fun loadLocalBitmap(context: Context, name: String?, url: String?): Bitmap? = loadPreview(context, name, null)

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
