/*
 * Saves the folder grid size chosen in the two number pickers when the dialog's confirm button is
 * pressed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.mi.launcher.setting.fragment.FolderPreFragment;

/** Confirm button of the folder grid size dialog (mode 3): stores rows and columns. */
public final class PickerDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final FolderPreFragment fragment;
    public final NumberPicker rows;
    public final NumberPicker columns;
    public final Activity activity;

    public PickerDialogClickListener(int mode, FolderPreFragment fragment, NumberPicker rows, NumberPicker columns, Activity activity) {
        this.mode = mode;
        this.fragment = fragment;
        this.rows = rows;
        this.columns = columns;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Which button was pressed is ignored; the fragment's static helper reads both pickers and
        // is handed the activity and dialog to finish with.
        FolderPreFragment.saveFolderGridSize(fragment, rows, columns, activity, dialog);
    }
}
