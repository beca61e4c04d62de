/*
 * Forwards a dialog button press to DrawerPreFragment.applyTextSize, passing along the fragment,
 * activity and seek bar captured at construction together with the dialog that was clicked.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.SeekBar;

import com.mi.launcher.setting.fragment.DrawerPreFragment;

/** Confirm button of the drawer's label text size dialog (mode 2): stores the size and shows it. */
public final class TextSizeClickListener implements DialogInterface.OnClickListener {
    public final DrawerPreFragment fragment;
    public final Activity activity;
    public final SeekBar seekBar;
    public final int mode;

    public TextSizeClickListener(DrawerPreFragment fragment, Activity activity, SeekBar seekBar, int mode) {
        this.fragment = fragment;
        this.activity = activity;
        this.seekBar = seekBar;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is not passed on, so every button this listener is set on takes the
        // same path.
        DrawerPreFragment.applyTextSize(fragment, activity, seekBar, dialog);
    }
}
