/*
 * Keeps the fragment, activity and seek bar the text size dialog was built with, and on the
 * confirm click hands them and the dialog to ThemePreFragment.saveTextSize.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.SeekBar;

import com.mi.launcher.setting.fragment.ThemePreFragment;

/** Confirm button of the theme page's text size dialog (mode 2): stores the size. */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final ThemePreFragment fragment;
    public final Activity activity;
    public final SeekBar seekBar;
    public final int mode;

    public DialogConfirmListener(ThemePreFragment fragment, Activity activity, SeekBar seekBar, int mode) {
        this.fragment = fragment;
        this.activity = activity;
        this.seekBar = seekBar;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Which button was pressed is not passed on; saveTextSize gets the dialog itself instead.
        ThemePreFragment.saveTextSize(fragment, activity, seekBar, dialog);
    }
}
