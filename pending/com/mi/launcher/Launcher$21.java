/*
 * Click listener with two behaviors chosen by the constructor's action code. Code 0 posts a
 * PagedView$2 task of type 4 on the decor view's handler after SCALE_ANIMATION_DELAYED. Any other
 * code dismisses the first set-default-desktop view and then resets the home app.
 */
package com.mi.launcher;

import android.view.View;

import com.midelor.launcherguide.HomeReset;
import com.mi.launcher.setting.pref.SettingsActivity;

final class Launcher$21 implements View.OnClickListener {
    public final int action;
    final Launcher launcher;

    public Launcher$21(Launcher launcher, int action) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Launcher launcher = this.launcher;
        switch (action) {
            case 0:
                PagedView$2 o = new PagedView$2(4, this);
                launcher.getWindow().getDecorView().getHandler().removeCallbacks(o);
                launcher.getWindow().getDecorView().getHandler().postDelayed(o, Launcher.SCALE_ANIMATION_DELAYED);
                return;
            default:
                Launcher.dismissSetDefaultDesktopViewFirst(launcher);
                int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                HomeReset.resetHome(launcher);
                return;
        }
    }
}
