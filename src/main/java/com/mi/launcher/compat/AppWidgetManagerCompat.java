package com.mi.launcher.compat;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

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
