/*
 * Stores a seek bar's progress divided by 100 as the clock's vertical position on the clock
 * settings screen, and copies the same value to the preview's clock when there is one.
 */
package unnamed;

import android.widget.SeekBar;

import com.lib.liveeffect.bezierclock.ClockSettingActivity;

/** The clock's vertical position in hundredths of the screen height; the preview follows. */
public final class PositionYSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final ClockSettingActivity activity;

    public PositionYSeekListener(int type, ClockSettingActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 30 becomes 0.3.
        activity.clockPositionY = progress / 100f;
        BezierClock clock = activity.previewView.getBezierClock();
        // The preview may have no clock; the activity keeps the new value either way.
        if (clock != null) {
            clock.positionY = activity.clockPositionY;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
