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
        // 0 is LinearLayout.HORIZONTAL, so tabs sit side by side.
        setOrientation(0);
    }

    public final void addTab(int i, String str, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(str, "tabName");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        // -2 is WRAP_CONTENT. The item is inflated without a parent, so these params alone decide
        // its size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        Intrinsics.checkNotNullParameter(str, "tabName");
        Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        ThemeTabBinding binding = ThemeTabBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
        ThemeTabItem item = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(item, "binding.root");
        item.setId(i);
        item.setTabName(str);
        item.setOnClickListener(onClickListener);
        addView(item, layoutParams);
    }

    /**
     * i is a child position, not the id passed to addTab: selectTab(1) selects the second tab
     * added. Every other child is deselected, and an out-of-range index deselects all.
     */
    public final void selectTab(int i) {
        int childCount = getChildCount();
        if (childCount > 0) {
            int i2 = 0;
            while (true) {
                int i3 = i2 + 1;
                getChildAt(i2).setSelected(i2 == i);
                if (i3 < childCount) {
                    i2 = i3;
                } else {
                    return;
                }
            }
        }
    }
}
