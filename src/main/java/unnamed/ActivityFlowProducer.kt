package unnamed

import android.app.Activity
import android.app.WallpaperColors
import android.app.WallpaperManager
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/**
 * Follows the host activity's wallpaper: sends the system wallpaper's current colours (when
 * known), then the colours each time the wallpaper changes, until the flow is closed.
 */
class ActivityFlowProducer(
    val saver: WallpaperSaver,
    val host: Activity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val manager = WallpaperManager.getInstance(host)
        manager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM)?.let { scope.trySend(it) }
        val listener = WallpaperManager.OnColorsChangedListener { colors: WallpaperColors?, which: Int ->
            if (colors != null && (which and WallpaperManager.FLAG_SYSTEM) != 0) {
                scope.trySend(colors)
            }
        }
        manager.addOnColorsChangedListener(listener, Handler(Looper.getMainLooper()))
        scope.awaitClose { manager.removeOnColorsChangedListener(listener) }
    }
}
