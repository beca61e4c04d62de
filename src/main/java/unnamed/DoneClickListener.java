package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

/**
 * A picker dialog's done button (kind 0): hands the picker view (a colour picker or the gradient
 * editor) to the callback, then closes the dialog.
 */
public final class DoneClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function1 callback;
    public final Object picker;

    public DoneClickListener(int kind, Function1 callback, Object picker) {
        this.kind = kind;
        this.callback = callback;
        this.picker = picker;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(DialogInterface dialog, int which) {
        callback.invoke(picker);
        dialog.dismiss();
    }
}
