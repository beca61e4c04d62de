/*
 * Horizontal strip of tab items. addTab inflates a ThemeTabItem, gives it an id, title and click
 * listener, and appends it. selectTab then marks one child as selected by its position in the
 * strip.
 */
package com.welrovan.lib.theme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrovan.lib.theme.databinding.ThemeTabBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeTab extends LinearLayout {
    public ThemeTab(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Tabs appear in the order addTab is called. The id is stored through ThemeTabItem's
     * overridden setId and has no effect on a tab's position.
     */
    public final void addTab(int id, String tabName, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        // The item is inflated without a parent, so these params alone decide its size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        ThemeTabBinding binding = ThemeTabBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
        // The binding's root is the ThemeTabItem itself, so it is added directly as a child of
        // this strip.
        ThemeTabItem item = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(item, "binding.root");
        item.setId(id);
        item.setTabName(tabName);
        item.setOnClickListener(onClickListener);
        addView(item, layoutParams);
    }

    /**
     * position is a child position, not the id passed to addTab: selectTab(1) selects the second tab
     * added. Every other child is deselected, and an out-of-range index deselects all.
     */
    public final void selectTab(int position) {
        int childCount = getChildCount();
        if (childCount > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                // Every child goes through setSelected, which ThemeTabItem overrides to recolour
                // its title and underline, so exactly one child ends up highlighted when the
                // position is in range.
                getChildAt(index).setSelected(index == position);
                if (next < childCount) {
                    index = next;
                } else {
                    return;
                }
            }
        }
    }
}
