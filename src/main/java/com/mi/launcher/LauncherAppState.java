package com.mi.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;

/**
 * The launcher's process-wide state: the icon cache and the model, made once per application.
 */
public class LauncherAppState {
    /** The state, made on first use in the application's context. */
    public static final Holder INSTANCE = new Holder();

    private static Context sContext;
    private static LauncherAppState sInstance;
    private static LauncherProvider sLauncherProvider;

    private final Context mContext;
    private final IconCache mIconCache;
    private final LauncherModel mModel;
    private DynamicGrid mDynamicGrid;

    /** Hands out the state, making it on first use. */
    public static final class Holder {
        Holder() {
        }

        public LauncherAppState get(Context context) {
            return getInstance(context);
        }

        /** The state when it was made already, else null. */
        public LauncherAppState getNoCreate() {
            synchronized (LauncherAppState.class) {
                return sInstance;
            }
        }
    }

    public static void setApplicationContext(Context context) {
        synchronized (LauncherAppState.class) {
            if (sContext != null && sContext != context.getApplicationContext()
                    && sContext != context) {
                // A new application (a new test, or the process started again): start afresh.
                sInstance = null;
            }
            sContext = context.getApplicationContext() != null ? context.getApplicationContext()
                    : context;
        }
    }

    public static LauncherAppState getInstance(Context context) {
        synchronized (LauncherAppState.class) {
            Context app = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
            if (sInstance == null || sInstance.mContext != app) {
                sContext = app;
                sInstance = new LauncherAppState(app);
            }
            return sInstance;
        }
    }

    public static LauncherAppState getInstanceNoCreate() {
        return INSTANCE.getNoCreate();
    }

    private LauncherAppState(Context context) {
        mContext = context;
        mIconCache = new IconCache(context);
        mModel = new LauncherModel(this, mIconCache);
        // The model hears of packages added, removed and changed.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(mModel, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(mModel, filter);
        }
        // The theme store's choice of icon theme.
        com.mi.launcher.theme.ThemeChangeReceiver themes = new com.mi.launcher.theme.ThemeChangeReceiver(this);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(themes, themes.getFilter(context), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(themes, themes.getFilter(context));
        }
    }

    /** Makes the launcher the model's callbacks (null when it goes) and returns the model. */
    public LauncherModel setLauncher(LauncherModel.Callbacks launcher) {
        mModel.initialize(launcher);
        return mModel;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    LauncherModel getModelIfMade() {
        return mModel;
    }

    public Context getContext() {
        return mContext;
    }

    /** The provider of the home screen database, set when it is created. */
    public static void setLauncherProvider(LauncherProvider provider) {
        sLauncherProvider = provider;
    }

    public static LauncherProvider getLauncherProvider() {
        return sLauncherProvider;
    }

    /**
     * The grid of the home screen, made on first use from the display's size (the smallest
     * width and height it takes in either orientation).
     */
    public DynamicGrid getDynamicGrid() {
        if (mDynamicGrid == null) {
            android.util.DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int w = dm.widthPixels;
            int h = dm.heightPixels;
            int min = Math.min(w, h);
            mDynamicGrid = new DynamicGrid(mContext, mContext.getResources(), min, min, w, h, w, h);
        }
        return mDynamicGrid;
    }

    /**
     * Makes the grid again for the given display sizes (the smallest width and height the screen
     * takes, its full size and the part apps can use) and returns its device profile.
     */
    public DeviceProfile initDynamicGrid(Context context, int minWidthPx, int minHeightPx, int widthPx,
            int heightPx, int availableWidthPx, int availableHeightPx) {
        mDynamicGrid = new DynamicGrid(context, context.getResources(), minWidthPx, minHeightPx, widthPx,
                heightPx, availableWidthPx, availableHeightPx);
        return mDynamicGrid.getDeviceProfile();
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    /** Makes and keeps the pictures of widgets that the widget lists show. */
    private WidgetPreviewLoader mWidgetCache;

    public synchronized WidgetPreviewLoader getWidgetCache() {
        if (mWidgetCache == null) {
            mWidgetCache = new WidgetPreviewLoader(mContext);
        }
        return mWidgetCache;
    }

    /** A tablet-sized screen (smallest width 600dp or more). */
    public boolean isScreenLarge() {
        Configuration config = mContext.getResources().getConfiguration();
        return config.smallestScreenWidthDp >= 600;
    }

    /** Called when the application ends. */
    public void onTerminate() {
    }
}
