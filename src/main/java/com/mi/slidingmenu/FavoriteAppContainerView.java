package com.mi.slidingmenu;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import unnamed.FavoriteAppsView;
import unnamed.LoadFavoriteAppsTask;

/**
 * The favourite apps page of the sidebar: the digital clock with the date, and below it the
 * favourite apps' slots (FavoriteAppsView: the apps the user pinned and the add slot). The apps
 * load in the background when the page is made, and again when the user picked others.
 */
public class FavoriteAppContainerView extends BaseContainer {
    public final boolean fullScreen;
    public final SidebarDigitClockDateView clock;
    public final FavoriteAppsView favoriteApps;
    /** The load of the favourite apps in progress, null when none runs. */
    public LoadFavoriteAppsTask loadTask;

    public FavoriteAppContainerView(Context context, boolean fullScreen) {
        super(context);
        this.fullScreen = fullScreen;
        setOrientation(VERTICAL);
        clock = new SidebarDigitClockDateView(context, null);
        addView(clock, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        favoriteApps = new FavoriteAppsView(context, new ArrayList(), null);
        addView(favoriteApps, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loadTask = new LoadFavoriteAppsTask(this);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** The sidebar opened: the clock shows the time and keeps it current while open. */
    @Override
    public void onSidebarEnter() {
        clock.onMenuOpened();
    }

    @Override
    public void onMenuClosed() {
        clock.onMenuClosed();
    }
}
