package unnamed;

import android.view.View;

import com.collection.dalnorio.edit.EditActivity;
import com.lib.liveeffect.bezierclock.ClockSettingActivity;

/**
 * A colour or page cell; kind says whose. Kind 0: a palette colour of the clock settings becomes
 * the clock's colour and the preview shows it. Kind 1: a dot of the editor's page indicator makes
 * that page the one shown.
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
        } else if (kind == 1) {
            ItemAdapter adapter = (ItemAdapter) owner;
            ((EditActivity) adapter.data).currentPage = position;
            adapter.notifyDataSetChanged();
        }
    }
}
