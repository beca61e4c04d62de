package com.mi.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The launcher's end of "com.mi.launcher.ACTION_GROUPS_CHANGE", which SettingData sends each time
 * the drawer groups are saved (a group edited, shown or hidden): the drawer builds its group pages
 * and tabs again.
 */
public final class DrawerGroupsReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.mi.launcher.ACTION_GROUPS_CHANGE";

    private final Launcher launcher;

    public DrawerGroupsReceiver(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Launcher.isHaveDrawerGroups = com.mi.launcher.data.DrawerGroupsManager.getInstance(context)
                .isHaveDrawerGroupsData();
        launcher.bindAllApplications(launcher.mDrawerShowApps);
        AppsCustomizeTabHost drawer = launcher.getAppsCustomizeTabHost();
        if (drawer != null) {
            drawer.onAppInstallChange();
        }
    }
}
