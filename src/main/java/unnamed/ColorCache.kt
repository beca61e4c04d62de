package unnamed

import android.app.WallpaperManager
import android.content.Context
import android.os.Build

/**
 * Reads the home-screen wallpaper's main colour and hints, keeping the last answer per wallpaper
 * id so the same wallpaper is not read twice.
 */
object ColorCache {
    private var cachedId = -1
    private var cached: ColorSuccess? = null

    @JvmStatic
    @Synchronized
    fun resolve(context: Context): ColorResolution {
        val manager = WallpaperManager.getInstance(context) ?: return ColorUnresolved
        try {
            val id = manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM)
            val last = cached
            if (last != null && id >= 0 && id == cachedId) {
                return last
            }
            val colors = manager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM) ?: return ColorUnresolved
            val hint = if (Build.VERSION.SDK_INT >= 31) colors.colorHints else 0
            val result = ColorSuccess(colors.primaryColor.toArgb() or 0xFF000000.toInt(), hint)
            cachedId = id
            cached = result
            return result
        } catch (e: RuntimeException) {
            // No permission to read the wallpaper, or the service is gone.
            return ColorUnresolved
        }
    }
}
