package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Switch of the ringer mode: mode 0 silent, 1 normal, 2 vibrate (-1 unknown). setMode shows the
 * mode and, when apply is set, also sets it on the device.
 */
public class SoundModeSwitch extends ImageView {
    public int mode = -1;

    public SoundModeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(int mode, boolean apply) {
        this.mode = mode;
        setImageLevel(Math.max(mode, 0));
        if (apply) {
            AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            int ringerMode = mode == 0 ? AudioManager.RINGER_MODE_SILENT : mode == 2 ? AudioManager.RINGER_MODE_VIBRATE : AudioManager.RINGER_MODE_NORMAL;
            if (audioManager != null && mode >= 0) {
                audioManager.setRingerMode(ringerMode);
            }
        }
    }
}
