package unnamed;

import android.view.View;

import com.lib.liveeffect.bezierclock.ClockSettingActivity;

/**
 * A colour or page cell; kind says whose. Kind 0: a palette colour of the clock settings becomes
 * the clock's colour and the preview shows it.
 */
public final class ColorClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object owner;

    public ColorClickListener(int position, int kind, Object owner) {
        this.position = position;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            ClockSettingActivity activity = (ClockSettingActivity) owner;
            activity.clockColor = ClockSettingActivity.colorPalette[position];
            BezierClock clock = activity.previewView.getBezierClock();
            if (clock != null) {
                clock.color = activity.clockColor;
                clock.paint.setColor(clock.color);
            }
        }
    }
}
