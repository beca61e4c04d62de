/*
 * Click listener whose behavior is chosen by an action code set at construction. Codes 0 and 1
 * post a Cling$1 task of type 4 or 5 to the decor view's handler after SCALE_ANIMATION_DELAYED.
 * Code 2 starts voice input. Any other code dismisses the set-default-desktop view and resets the
 * home app.
 */
package com.mi.launcher;

import android.view.View;

import com.midelor.launcherguide.HomeReset;
import com.mi.launcher.setting.pref.SettingsActivity;

final class Launcher$20 implements View.OnClickListener {
    public final int action;
    final Launcher launcher;

    public Launcher$20(Launcher launcher, int action) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Launcher launcher = this.launcher;
        switch (action) {
            case 0: {
                Cling$1 o = new Cling$1(4, this);
                // Each click builds a new task and posts it with a delay on the handler of the
                // window's decor view.
                launcher.getWindow().getDecorView().getHandler().removeCallbacks(o);
                launcher.getWindow().getDecorView().getHandler().postDelayed(o, Launcher.SCALE_ANIMATION_DELAYED);
                return;
            }
            case 1: {
                Cling$1 o = new Cling$1(5, this);
                launcher.getWindow().getDecorView().getHandler().removeCallbacks(o);
                launcher.getWindow().getDecorView().getHandler().postDelayed(o, Launcher.SCALE_ANIMATION_DELAYED);
                return;
            }
            case 2:
                launcher.startVoice();
                return;
            default:
                // The set-default view is dismissed before HomeReset.resetHome runs with the
                // launcher.
                Launcher.dismissSetDefaultDesktopView(launcher);
                int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                HomeReset.resetHome(launcher);
                return;
        }
    }
}
