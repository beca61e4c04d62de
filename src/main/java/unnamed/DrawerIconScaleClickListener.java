/*
 * Dialog button listener for the drawer's icon scale. The constructor captures the fragment,
 * preference, activity and seek bar, and a click passes all four, with the clicked dialog, to
 * DrawerPreFragment's static applyIconScale.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.Preference;
import android.widget.SeekBar;

import com.mi.launcher.setting.fragment.DrawerPreFragment;

/** Confirm button of the drawer's icon scale dialog: stores the scale and shows it. */
public final class DrawerIconScaleClickListener implements DialogInterface.OnClickListener {
    public final DrawerPreFragment fragment;
    public final Preference preference;
    public final Activity activity;
    /**
     * The dialog's seek bar is handed over as is, so applyIconScale sees its state at click time.
     */
    public final SeekBar seekBar;

    public DrawerIconScaleClickListener(DrawerPreFragment fragment, Preference preference, Activity activity, SeekBar seekBar) {
        this.fragment = fragment;
        this.preference = preference;
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DrawerPreFragment.applyIconScale(fragment, preference, activity, seekBar, dialog);
    }
}
