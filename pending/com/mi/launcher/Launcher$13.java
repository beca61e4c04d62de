/*
 * Runnable that runs one of five launcher tasks, chosen by the integer given at construction and
 * carried out on the Launcher it was given. Codes 0 through 3 each pick one task. Any other value
 * falls to the default branch, which only acts for old users. Both preference writes use commit(),
 * so they finish synchronously on whichever thread runs this.
 */
package com.mi.launcher;

import android.preference.PreferenceManager;

import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.AppUtil;

final class Launcher$13 implements Runnable {
    public final int action;
    final Launcher launcher;

    public Launcher$13(Launcher launcher, int action) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        int action = this.action;
        Launcher launcher = this.launcher;
        switch (action) {
            case 0:
                HideAppsShowActivity.startActivity(launcher, 1001);
                return;
            case 1:
                launcher.mWidgetsView.requestFocus();
                return;
            case 2:
                // Shows the first set-default-desktop view, then records in the default shared
                // preferences under pref_first_show_set_default that it has been shown.
                launcher.showSetDefaultDesktopViewFirst();
                String themeFilePath = SettingData.THEME_FILE_PATH;
                PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                        .putBoolean("pref_first_show_set_default", true)
                        .commit();
                return;
            case 3:
                launcher.bindWidgetsModel(launcher.mWidgetsModel);
                return;
            default:
                // Any code outside 0–3 lands here. For an old user, the upgrade handling runs
                // first, and then the stored primary version and the current time as install time
                // are written. For other users nothing happens.
                if (AppUtil.isOldUser(launcher)) {
                    Launcher.handleOldUserUpgrade(launcher);
                    PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                            .putInt("key_primary_version", 84)
                            .putLong("key_current_version_install_time", System.currentTimeMillis())
                            .commit();
                }
                return;
        }
    }
}
