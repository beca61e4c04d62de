package com.google.android.material.internal;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.core.view.WindowInsetsCompat;

/**
 * The package-private and protected members of ScrimInsetsFrameLayout (material 1.4.0) that the
 * app's copy of its window-insets listener uses: the app was minified together with the library,
 * so that listener sits in the app's code. Living in the library's own package (same class loader
 * at runtime), this class reaches them under their real names.
 */
public final class ScrimInsetsAccess {

    private ScrimInsetsAccess() {
    }

    /** The last system window insets (field insets); null before the first inset pass. */
    public static Rect insets(ScrimInsetsFrameLayout layout) {
        return layout.insets;
    }

    public static void setInsets(ScrimInsetsFrameLayout layout, Rect insets) {
        layout.insets = insets;
    }

    /** The drawable drawn over the inset areas (field insetForeground); may be null. */
    public static Drawable insetForeground(ScrimInsetsFrameLayout layout) {
        return layout.insetForeground;
    }

    /** Calls the layout's onInsetsChanged hook (NavigationView passes the insets on to its menu). */
    public static void onInsetsChanged(ScrimInsetsFrameLayout layout, WindowInsetsCompat insets) {
        layout.onInsetsChanged(insets);
    }
}
