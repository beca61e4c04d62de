/*
 * Hands a dialog button press to ThemeInstalledView.applyDownloadedTheme, together with the view
 * and theme captured at construction and the dialog itself. The pressed button is ignored, so any
 * button this listener is set on applies the theme.
 */
package unnamed;

import android.content.DialogInterface;

import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

/** Button of "theme ready" (mode 3): applies the theme just downloaded. */
public final class ThemeApplyClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    private final ThemeInstalledView view;
    private final ThemeDataBeans beans;

    public ThemeApplyClickListener(int mode, ThemeInstalledView view, ThemeDataBeans beans) {
        this.mode = mode;
        this.view = view;
        this.beans = beans;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ThemeInstalledView.applyDownloadedTheme(view, beans, dialog);
    }
}
