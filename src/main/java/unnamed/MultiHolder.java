package unnamed;

import android.view.View;

import com.lib.liveeffect.bezierclock.ClockSettingActivity;

/**
 * A callback that carries its owner (payload); kind says what it does. Kind 9: a size row of the
 * clock settings was clicked, so that size becomes the clock's and the preview shows it.
 */
public final class MultiHolder implements View.OnClickListener {
    public final int kind;
    public final Object payload;

    public MultiHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        if (kind == 9) {
            ClockSettingActivity activity = (ClockSettingActivity) payload;
            SizeItem item = (SizeItem) view.getTag();
            activity.clockSize = Integer.parseInt(item.value);
            activity.sizeAdapter.selectedSize = item.value;
            activity.sizeAdapter.notifyDataSetChanged();
            BezierClock clock = activity.previewView.getBezierClock();
            if (clock != null) {
                clock.size = activity.clockSize;
            }
        }
    }
}
