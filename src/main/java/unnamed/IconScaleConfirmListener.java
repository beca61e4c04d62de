/*
 * Hands the icon scale dialog's confirm click to ThemePreFragment.saveIconScale, with the
 * fragment, activity and seek bar captured when the listener is built and the dialog that was
 * clicked.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.SeekBar;

import com.mi.launcher.setting.fragment.ThemePreFragment;

/** Confirm button of the theme page's icon scale dialog: stores the scale. */
public final class IconScaleConfirmListener implements DialogInterface.OnClickListener {
    public final ThemePreFragment fragment;
    public final Activity activity;
    public final SeekBar seekBar;

    public IconScaleConfirmListener(ThemePreFragment fragment, Activity activity, SeekBar seekBar) {
        this.fragment = fragment;
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index which is not passed on, so the same save runs for any button this
        // listener is set on.
        ThemePreFragment.saveIconScale(fragment, activity, seekBar, dialog);
    }
}
