/*
 * Handles the notice's confirm click. If the box is ticked, it records that the notice should not
 * be shown again. It then closes the dialog and runs the wallpaper action for the activity.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.lib.parallax.wallpaper.ParallaxPreviewActivity;

/** The notice's set button: closes the notice and sets the parallax wallpaper. */
public final class NoticeConfirmListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final ParallaxPreviewActivity activity;
    public final BgSelectDialog dialog;

    public NoticeConfirmListener(CheckBox checkBox, ParallaxPreviewActivity activity, BgSelectDialog dialog) {
        this.checkBox = checkBox;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A null box counts as unticked. An unticked box writes nothing, so the stored flag keeps
        // whatever value it had before.
        if (checkBox != null && checkBox.isChecked()) {
            PreferenceStore.getInstance(activity).putBoolean(PreferenceStore.getPrefName(activity), "miui_dynamic_wallpaper_notice_tips", true);
        }
        // The dialog is dismissed first, so the action starts with the notice already closed.
        dialog.dismiss();
        new ActionRunnable(18, new ClickActionListener(18, activity)).run();
    }
}
