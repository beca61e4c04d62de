/*
 * A dialog button listener that asks ThemeInstalledView to uninstall the theme package at a list
 * position, then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.welrovan.lib.theme.ThemeInstalledView;

/** Confirm button of "uninstall this theme?": removes the theme at the position. */
public final class UninstallConfirmListener implements DialogInterface.OnClickListener {
    private final ThemeInstalledView view;
    private final String pkg;
    private final int position;

    public UninstallConfirmListener(ThemeInstalledView view, String pkg, int position) {
        this.view = view;
        this.pkg = pkg;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This runs before the dialog is dismissed. It uses the package and position captured when
        // the listener was built.
        ThemeInstalledView.uninstallTheme(view, pkg, position);
        dialog.dismiss();
    }
}
