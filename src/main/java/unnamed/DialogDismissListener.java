package unnamed;

import android.content.DialogInterface;

import com.welrovan.lib.theme.ThemeInstalledView;

/** When the "theme ready" dialog closes (mode 0): the download is done with, the list reloads. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    private final ThemeInstalledView view;

    public DialogDismissListener(int mode, ThemeInstalledView view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ThemeInstalledView.onReadyDialogDismiss(view, dialog);
    }
}
