/*
 * Receives the package of the applied theme and hands it, as a string or null, to whichever of the
 * fragment's three pages exist, then redraws the online and installed pages; the icon pack page
 * only gets the package.
 */
package unnamed;

import androidx.lifecycle.Observer;

/** When a theme was applied (its package), the theme tab's pages mark it. */
public final class ThemeAppliedObserver implements Observer<Object> {
    private final ThemeFragment fragment;

    public ThemeAppliedObserver(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object pkg) {
        // A null value stays null rather than becoming the text "null".
        String applied = pkg == null ? null : pkg.toString();
        if (fragment.onlineView != null) {
            fragment.onlineView.setApply(applied);
            fragment.onlineView.refresh();
        }
        if (fragment.installedView != null) {
            fragment.installedView.setApply(applied);
            fragment.installedView.updateListView();
        }
        if (fragment.iconPackView != null) {
            fragment.iconPackView.setApply(applied);
        }
    }
}
