/*
 * Turns a seek bar's progress into a fraction and writes it to one of two settings screens, chosen
 * by type. Type 0 sets the clock's horizontal position, and any other type sets the breath light's
 * length. Each value goes to the activity's stored setting and, when the preview has one, to the
 * live preview object, so the preview changes while the thumb is dragged.
 */
package unnamed;

import android.widget.SeekBar;

import com.lib.liveeffect.LiveEffectSettingActivity;
import com.lib.liveeffect.bezierclock.ClockSettingActivity;

/**
 * Bars in hundredths. Type 0: the clock's horizontal position (ClockSettingActivity); type 3: the
 * lit part of each breath of the breath light (LiveEffectSettingActivity). The preview follows.
 */
public final class PositionXSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final Object target;

    public PositionXSeekListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 45 gives 0.45; on a bar whose max is 100 the value runs from 0 to 1.
        float value = progress / 100f;
        if (type == 0) {
            ClockSettingActivity activity = (ClockSettingActivity) target;
            activity.clockPositionX = value;
            BezierClock clock = activity.previewView.getBezierClock();
            // The preview may have no clock; the activity's value is set either way.
            if (clock != null) {
                clock.positionX = value;
            }
        } else {
            // Every type other than 0 lands here, so target must then be a
            // LiveEffectSettingActivity or the cast throws.
            LiveEffectSettingActivity activity = (LiveEffectSettingActivity) target;
            activity.mBreathLength = value;
            BreathLight light = activity.surfaceView.getBreathLight();
            if (light != null) {
                light.length = value;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
