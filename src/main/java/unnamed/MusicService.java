package unnamed;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.KeyEvent;

/**
 * Plays or pauses the music of the player app in use, for the music widgets: ACTION_PLAY and
 * ACTION_PAUSE are sent on as media keys.
 */
public class MusicService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        int key = "ACTION_PLAY".equals(action) ? KeyEvent.KEYCODE_MEDIA_PLAY
                : "ACTION_PAUSE".equals(action) ? KeyEvent.KEYCODE_MEDIA_PAUSE : 0;
        if (key != 0) {
            AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
            long now = SystemClock.uptimeMillis();
            audio.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, key, 0));
            audio.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, key, 0));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
