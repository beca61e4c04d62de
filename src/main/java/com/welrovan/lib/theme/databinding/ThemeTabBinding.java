/*
 * Inflates theme_tab without a parent and keeps its root cast to ThemeTabItem, so the layout's
 * root must be of that type; no child views are bound.
 */
package com.welrovan.lib.theme.databinding;

import android.view.LayoutInflater;

import com.mi.launcher.cool.R;
import com.welrovan.lib.theme.view.ThemeTabItem;

/** Binding of layout theme_tab.xml: one tab of a ThemeTab. */
public final class ThemeTabBinding {
    private final ThemeTabItem rootView;

    private ThemeTabBinding(ThemeTabItem rootView) {
        this.rootView = rootView;
    }

    public ThemeTabItem getRoot() {
        return rootView;
    }

    public static ThemeTabBinding inflate(LayoutInflater inflater) {
        return new ThemeTabBinding((ThemeTabItem) inflater.inflate(R.layout.theme_tab, null, false));
    }
}
