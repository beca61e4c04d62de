package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's alert dialog, as its dialog builder makes it. */
public class AppDialog extends AlertDialog {
    public AppDialog(Context context, int theme) {
        super(context, theme);
    }
}
