/*
 * Chooses, once at construction, the icon color filter named by the pref_color_theme_filter
 * preference and exposes it through getFilter.
 */
package com.mi.launcher.theme.filter;

import android.content.Context;

import com.mi.launcher.compat.UserManagerCompat;
import com.mi.launcher.theme.filter.sample.BluePhantomFilter;
import com.mi.launcher.theme.filter.sample.GrayColorFilter;
import com.mi.launcher.theme.filter.sample.OldPhotoFilter;

import unnamed.LayoutInflaterUtils;

public final class ThemeIconFilterManager {
    private final UserManagerCompat mFilter;

    public ThemeIconFilterManager(Context context) {
        int filter = LayoutInflaterUtils.getStringPrefAsInt(context, "pref_color_theme_filter", "0");
        UserManagerCompat themeFilter = null;
        // 1 selects gray, 2 blue phantom and 3 old photo; 0 (the default) or any other number
        // leaves the filter null, so callers of getFilter must treat null as no filtering.
        switch (filter) {
            case 1:
                themeFilter = new GrayColorFilter();
                break;
            case 2:
                themeFilter = new BluePhantomFilter();
                break;
            case 3:
                themeFilter = new OldPhotoFilter();
                break;
        }
        this.mFilter = themeFilter;
    }

    public final UserManagerCompat getFilter() {
        return this.mFilter;
    }
}
