package com.mi.launcher.compat;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.Bundle;

/** Access to the platform's AppWidgetManager in the launcher's user types. */
public class AppWidgetManagerCompat {
    private static AppWidgetManagerCompat sInstance;

    private final Context mContext;

    private AppWidgetManagerCompat(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized AppWidgetManagerCompat getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppWidgetManagerCompat(context);
        }
        return sInstance;
    }

    /**
     * Binds the widget id to the widget's provider (in the provider's profile) with the options;
     * false when the launcher may not bind it yet and the user must allow it first.
     */
    public boolean bindAppWidgetIdIfAllowed(int appWidgetId, AppWidgetProviderInfo info, Bundle options) {
        AppWidgetManager manager = AppWidgetManager.getInstance(mContext);
        if (info.providerInfo == null || info.providerInfo.applicationInfo == null) {
            return manager.bindAppWidgetIdIfAllowed(appWidgetId, info.provider, options);
        }
        return manager.bindAppWidgetIdIfAllowed(appWidgetId, info.getProfile(), info.provider, options);
    }

    /**
     * The user whose profile holds the widget's provider; this user for a built-in widget, whose
     * info names no provider app.
     */
    public UserHandleCompat getUser(AppWidgetProviderInfo info) {
        if (info.providerInfo == null || info.providerInfo.applicationInfo == null) {
            return UserHandleCompat.myUserHandle();
        }
        return UserHandleCompat.fromUser(info.getProfile());
    }
}
