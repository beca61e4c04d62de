/*
 * Carries the fragment, activity and seek bar into the confirm click and hands them, with the
 * dialog, to DrawerPreFragment.applyIconBgTransparent, which does the work.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.SeekBar;

import com.mi.launcher.setting.fragment.DrawerPreFragment;

/** Confirm button of the drawer's icon background transparency dialog. */
public final class IconBgClickListener implements DialogInterface.OnClickListener {
    public final DrawerPreFragment fragment;
    public final Activity activity;
    public final SeekBar seekBar;

    public IconBgClickListener(DrawerPreFragment fragment, Activity activity, SeekBar seekBar) {
        this.fragment = fragment;
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which index is not passed on, so any button given this listener applies the setting.
        DrawerPreFragment.applyIconBgTransparent(fragment, activity, seekBar, dialog);
    }
}
