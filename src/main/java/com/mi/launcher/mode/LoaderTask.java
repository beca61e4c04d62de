package com.mi.launcher.mode;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.util.ArrayMap;

import com.mi.launcher.AllAppsList;
import com.mi.launcher.LauncherAppState;

/**
 * Loads the home screens from the launcher database into a data model of its own (a preview's),
 * with the widget providers installed. Running it loads the workspace.
 */
public class LoaderTask implements Runnable {
    protected final LauncherAppState mApp;
    protected final AllAppsList mBgAllAppsList;
    protected final BgDataModel mBgDataModel;
    /** Where the results go; a preview takes them from {@link #mBgDataModel} itself. */
    protected final Object mResults;
    /** The installed widget providers by component, filled by {@link #loadWorkspace()}. */
    protected final ArrayMap<ComponentName, AppWidgetProviderInfo> mWidgetProvidersMap = new ArrayMap<>();

    public LoaderTask(LauncherAppState app, AllAppsList bgAllAppsList, BgDataModel dataModel, Object results) {
        mApp = app;
        mBgAllAppsList = bgAllAppsList;
        mBgDataModel = dataModel;
        mResults = results;
    }

    /** Reads the items of the home screens and dock, and the widget providers. */
    protected void loadWorkspace() {
        mWidgetProvidersMap.clear();
        AppWidgetManager manager = AppWidgetManager.getInstance(mApp.getContext());
        if (manager != null) {
            for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
                mWidgetProvidersMap.put(info.provider, info);
            }
        }
        mApp.getModel().loadWorkspace(mBgDataModel);
    }

    @Override
    public void run() {
        loadWorkspace();
    }
}
