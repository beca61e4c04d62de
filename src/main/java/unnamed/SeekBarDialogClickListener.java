/*
 * A dialog button listener that hands the fragment, activity, seek bar and dialog to
 * FolderPreFragment's static saver.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.SeekBar;

import com.mi.launcher.setting.fragment.FolderPreFragment;

/** Confirm button of the folder label text size dialog (mode 3): stores the size. */
public final class SeekBarDialogClickListener implements DialogInterface.OnClickListener {
    public final FolderPreFragment fragment;
    public final Activity activity;
    public final SeekBar seekBar;
    public final int mode;

    public SeekBarDialogClickListener(FolderPreFragment fragment, Activity activity, SeekBar seekBar, int mode) {
        this.fragment = fragment;
        this.activity = activity;
        this.seekBar = seekBar;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Neither which nor mode changes this call, so any button given this listener runs the
        // saver.
        FolderPreFragment.saveFolderTextSize(fragment, activity, seekBar, dialog);
    }
}
