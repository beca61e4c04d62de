/*
 * Two suspend helpers. One forwards its arguments unchanged to MediaLoader.a. The other fetches
 * the media controllers through a SessionQuery on the default dispatchers, hands the manager to
 * MediaSessionHolder.a and passes the first controller to d. Any Throwable along the way is
 * swallowed.
 */
package unnamed

import android.graphics.Bitmap
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.net.Uri
import android.widget.ImageView

suspend fun loadArtwork(lf: MediaLoader, uri: Uri, view: ImageView, payload: String, value: Bitmap?, program: String) {
    MediaLoader.a(lf, uri, view, payload, value, program)
}

suspend fun MediaSessionHolder.loadSessions(manager: MediaSessionManager) {
    try {
        val list = (ReceiverUtils.r0(DefaultDispatchers.a, SessionQuery(manager, this, null, 2)) as List<MediaController>)
        MediaSessionHolder.a(this, manager)
        list.forEach { controller ->
            controller.metadata?.getString(MediaMetadata.METADATA_KEY_TITLE)
            controller.playbackState?.state
        }
        // An empty controller list leaves d uncalled.
        list.firstOrNull()?.let(this::d)

    } catch (_: Throwable) {
    }
}
