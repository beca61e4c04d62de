package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.mi.launcher.setting.fragment.DrawerPreFragment;

/**
 * Confirm button of the drawer's grid size dialogs: mode 1 stores the landscape grid (the context
 * is then the activity), mode 2 the portrait grid.
 */
public final class GridSizeClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final DrawerPreFragment fragment;
    public final NumberPicker rows;
    public final NumberPicker columns;
    public final Context context;

    public GridSizeClickListener(int mode, DrawerPreFragment fragment, NumberPicker rows, NumberPicker columns, Context context) {
        this.mode = mode;
        this.fragment = fragment;
        this.rows = rows;
        this.columns = columns;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mode == 1) {
            DrawerPreFragment.applyLandscapeGridSize(fragment, rows, columns, (Activity) context, dialog);
        } else {
            DrawerPreFragment.applyPortraitGridSize(fragment, rows, columns, context, dialog);
        }
    }
}
