/*
 * Closes the menu dialog, then passes the chosen index to ThemeInstalledView.onChooseItemClick,
 * along with the captured item labels, list position and package.
 */
package unnamed;

import android.content.DialogInterface;

import com.welrovan.lib.theme.ThemeInstalledView;

/** A choice of an installed theme's menu (apply, uninstall). */
public final class ThemeChooseListener implements DialogInterface.OnClickListener {
    private final ThemeInstalledView view;
    private final String[] items;
    private final int position;
    private final String pkg;

    public ThemeChooseListener(ThemeInstalledView view, String[] items, int position, String pkg) {
        this.view = view;
        this.items = items;
        this.position = position;
        this.pkg = pkg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed first, so the dialog is already gone before any follow-up that the choice
        // starts.
        dialog.dismiss();
        ThemeInstalledView.onChooseItemClick(view, items, position, pkg, which);
    }
}
