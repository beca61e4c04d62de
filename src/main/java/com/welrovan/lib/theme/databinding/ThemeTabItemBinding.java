/*
 * Inflates theme_tab_item, adds it to a parent when asked, and keeps its title text and underline
 * image, each found once by id.
 */
package com.welrovan.lib.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mi.launcher.cool.R;

/** Binding of layout theme_tab_item.xml: a tab's title over its underline. */
public final class ThemeTabItemBinding {
    private final View rootView;
    public final TextView tabTitle;
    public final ImageView tabLine;

    private ThemeTabItemBinding(View rootView, TextView tabTitle, ImageView tabLine) {
        this.rootView = rootView;
        this.tabTitle = tabTitle;
        this.tabLine = tabLine;
    }

    public View getRoot() {
        return rootView;
    }

    public static ThemeTabItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards only if attachToParent is true, so parent may be
        // null only when that flag is false; the binding wraps the new root either way, not the
        // parent.
        View root = inflater.inflate(R.layout.theme_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ThemeTabItemBinding(root, root.findViewById(R.id.tab_title), root.findViewById(R.id.tab_line));
    }
}
