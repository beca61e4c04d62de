/*
 * Handles each start request and then stops itself: for an ACTION_NEXT intent it sends one
 * media-next key press through AudioManager, so the app holding the media session gets it. Any
 * other action, or a null intent, only stops the service.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.KeyEvent;

/** Skips to the next track of the player app in use (ACTION_NEXT), as a media key. */
public class PlaybackService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "ACTION_NEXT".equals(intent.getAction())) {
            AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
            long now = SystemClock.uptimeMillis();
            // Down then up make one complete key press; both events carry the same uptime as their
            // down and event times.
            audio.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT, 0));
            audio.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT, 0));
        }
        // stopSelf with startId stops only if no newer start request has arrived since this one.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
