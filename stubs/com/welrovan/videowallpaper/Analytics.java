package com.welrovan.videowallpaper;

import android.content.Context;

/**
 * Stands in for the analytics SDK behind the theme store's event calls (no registry serves it):
 * the events are dropped.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(Context context, String event) {
    }

    public static void event(Context context, String category, String action) {
    }
}
