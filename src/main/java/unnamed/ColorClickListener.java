package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.collection.dalnorio.edit.EditActivity;
import com.lib.liveeffect.bezierclock.ClockSettingActivity;

/**
 * A colour or page cell; kind says whose. Kind 0: a palette colour of the clock settings becomes
 * the clock's colour and the preview shows it. Kind 1: a dot of the editor's page indicator makes
 * that page the one shown. Kind 3: an icon of the app icons widget opens its app.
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
        } else if (kind == 3) {
            // An icon of the app icons widget: opens the app saved for that slot (app_component_N,
            // counted from 1), if one was saved.
            AppIconsPanel panel = (AppIconsPanel) owner;
            String flat = panel.getContext().getSharedPreferences("SuperFolderWidget_App_Icons", 0)
                    .getString("app_component_" + (position + 1), null);
            ComponentName component = flat == null ? null : ComponentName.unflattenFromString(flat);
            if (component != null) {
                Intent intent = Intent.makeMainActivity(component);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    panel.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The app was removed since the icons were picked: nothing to open.
                }
            }
        }
    }
}
