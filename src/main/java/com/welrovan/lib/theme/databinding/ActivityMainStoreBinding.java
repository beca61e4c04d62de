/*
 * Inflates activity_main_store once and keeps its root, its tab bar and its fragment frame, each
 * child found once by id, so callers need no further lookups.
 */
package com.welrovan.lib.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.mi.launcher.cool.R;

/** Binding of layout activity_main_store.xml: the store's tab bar over its fragment frame. */
public final class ActivityMainStoreBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final FrameLayout fragmentContainer;

    private ActivityMainStoreBinding(LinearLayout rootView, TabLayout tabLayout, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.fragmentContainer = fragmentContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainStoreBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the layout params written on the XML root are dropped until the
        // root is attached, as by setContentView.
        View root = inflater.inflate(R.layout.activity_main_store, null, false);
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ActivityMainStoreBinding((LinearLayout) root, root.findViewById(R.id.tab_layout),
                root.findViewById(R.id.fragment_container));
    }
}
