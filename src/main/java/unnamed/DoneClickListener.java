package unnamed;

import android.content.DialogInterface;

import com.lib.liveeffect.views.ColorGradientPickerLayout;

/** The picker dialog's done button: hands the picker to the callback. */
public final class DoneClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final GradientCallback callback;
    public final ColorGradientPickerLayout layout;

    public DoneClickListener(int kind, GradientCallback callback, ColorGradientPickerLayout layout) {
        this.kind = kind;
        this.callback = callback;
        this.layout = layout;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onGradientPicked(layout);
        dialog.dismiss();
    }
}
