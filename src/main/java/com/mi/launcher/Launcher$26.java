/*
 * Back-press callback, enabled from construction, that undoes the most specific open state first.
 * A pulled-down launcher view is pushed back up; failing that, an open sliding menu is closed to
 * show the content; otherwise the launcher's own onBackPressed runs.
 */
package com.mi.launcher;

import androidx.activity.OnBackPressedCallback;

final class Launcher$26 extends OnBackPressedCallback {
    final Launcher launcher;

    public Launcher$26(Launcher launcher) {
        super(true);
        this.launcher = launcher;
    }

    @Override
    public final void handleOnBackPressed() {
        Launcher launcher = this.launcher;
        if (Launcher.isLauncherViewPulledDown(launcher)) {
            launcher.upLaucherView();
            return;
        }
        if (launcher.getSlidingMenu() != null && launcher.getSlidingMenu().isMenuShowing()) {
            launcher.showContent();
            return;
        }
        launcher.onBackPressed();
    }
}
