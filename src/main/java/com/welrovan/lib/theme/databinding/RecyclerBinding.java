/*
 * Inflates or wraps the recycler layout and keeps its FrameLayout root and the RecyclerView found
 * inside it. Both inflate forms end in bind, which also accepts a root inflated elsewhere.
 */
package com.welrovan.lib.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

/** Binding of layout recycler.xml: a frame holding one RecyclerView. */
public final class RecyclerBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;

    private RecyclerBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static RecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and added only on request, so parent may be null only while
        // attachToParent is false.
        View root = inflater.inflate(R.layout.recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerBinding bind(View root) {
        // The root must be a FrameLayout; recyclerView is null if the layout has no recycler_view.
        return new RecyclerBinding((FrameLayout) root, root.findViewById(R.id.recycler_view));
    }
}
