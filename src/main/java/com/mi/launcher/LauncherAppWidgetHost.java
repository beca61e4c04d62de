package com.mi.launcher;

import android.appwidget.AppWidgetHost;
import android.content.Context;

/**
 * The launcher's host of app widgets: it makes the views of the widgets placed on the home screen
 * and keeps them updated while the launcher is started.
 */
public class LauncherAppWidgetHost extends AppWidgetHost {
    public LauncherAppWidgetHost(Launcher launcher, int hostId) {
        super(launcher, hostId);
    }

    @Override
    public void stopListening() {
        super.stopListening();
        clearViews();
    }
}
