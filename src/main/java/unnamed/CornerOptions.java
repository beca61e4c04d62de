package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The corner dialog's choices: which screen corners are rounded (one flag each), kept as
 * "pref_corner_selected" when the dialog is confirmed (SelectionClickListener).
 */
public final class CornerOptions {
    public final Context context;
    public final ArrayList<Boolean> selected = new ArrayList<>();

    public CornerOptions(Context context) {
        this.context = context;
    }
}
