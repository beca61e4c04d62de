package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

/**
 * Fetches the remote wallpaper configuration and caches it locally.
 *
 * Supports both plain JSON URLs and ZIP URLs; a ZIP is downloaded to
 * `wallpaper.zip` in the cache directory and reused while its size
 * matches the remote one.
 */
class WallpaperConfigFetcher(
    val context: Context,
    val version: Int,
) {
    /**
     * Downloads the wallpaper configuration JSON.
     *
     * @return the raw JSON string of the configuration, or the failure.
     */
    suspend fun fetch(): Result<String> {
        val appContext = context.applicationContext
        return try {
            val url = WallpaperUtils.getConfigUrl(appContext)
            if (TextUtils.isEmpty(url)) {
                return Result.failure(Exception("Wallpaper config URL is empty"))
            }

            var res = ""
            // Any URL whose text ends in "zip" takes this path, including one with no ".zip"
            // extension.
            if (url.endsWith("zip")) {
                val connection = URL(url).openConnection()
                val file = File(appContext.cacheDir, "wallpaper.zip")

                if (connection != null) {
                    val contentLength = connection.contentLength
                    // Once created, the file always exists, so only the size check below decides
                    // whether to download. A new empty file matches only a contentLength of 0.
                    if (!file.exists()) {
                        file.createNewFile()
                    }

                    // The cached archive is downloaded again only when its size differs.
                    if (!file.exists() || getFileSize(file) != contentLength.toLong()) {
                        FileOutputStream(file).use { stream ->
                            StreamUtils.copy(connection.inputStream, stream)
                        }
                    }

                    // A null config from the archive becomes "" and is rejected below as an empty
                    // response.
                    res = WallpaperUtils.readZipConfig(file).orEmpty()
                }
            } else {
                res = HttpClient.request(url, Bundle()).orEmpty()
            }

            if (TextUtils.isEmpty(res)) {
                return Result.failure(Exception("Wallpaper config response is empty"))
            }

            val complete = getComplete(res)

            // The version is saved and the file rewritten only when the version changes. A failed
            // write still returns success.
            if (complete != version) {
                try {
                    // StoragePaths.dir is joined without a separator, so it must already end with
                    // one.
                    val file = File(StoragePaths.dir + "wallpaper_cfg").apply {
                        if (!parentFile.exists()) parentFile.mkdirs()
                    }

                    FileOutputStream(file).use { it.write(res.toByteArray()) }
                    ColorPalettes.prefs(appContext).save(complete, ColorPalettes.key(appContext), "extra_wallpaper_version")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            Result.success(res)
        } catch (e: Exception) {
            Log.e("WallpaperRepository", "fetchWallpaperConfig failed", e)
            Result.failure(e)
        }
    }

    /** Returns the size of [file], or 0 when it is missing or unreadable. */
    private fun getFileSize(file: File): Long {
        var size = 0L
        if (file.exists()) {
            var stream: FileInputStream? = null
            try {
                stream = FileInputStream(file)
                size = stream.available().toLong()
            } catch (e: Exception) {
                Log.e("ThemeRepository", "getFileSize failed", e)
            } finally {
                IoUtils.closeQuietly(stream)
            }
        }
        return size
    }

    /** Extracts the `config_version` integer from the [json] string. */
    private fun getComplete(json: String) = try {
        // A missing or non-integer config_version throws JSONException and yields 0.
        JSONObject(json).getInt("config_version")
    } catch (e: JSONException) {
        e.printStackTrace()
        0
    }
}
