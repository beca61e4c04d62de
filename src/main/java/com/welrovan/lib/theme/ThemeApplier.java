/*
 * Holds at most one dialog. createDialog makes it, show displays it, and dismiss hides it and
 * drops it. show after dismiss does nothing until createDialog runs again.
 */
package com.welrovan.lib.theme;

import android.app.ProgressDialog;
import android.content.Context;

/** The progress dialog shown while a theme is being applied. */
public final class ThemeApplier {
    private final Context context;
    private ProgressDialog dialog;

    public ThemeApplier(Context context) {
        this.context = context;
    }

    public ProgressDialog createDialog() {
        dialog = new ProgressDialog(context);
        // The user cannot back out of it while the theme applies.
        dialog.setCancelable(false);
        return dialog;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
