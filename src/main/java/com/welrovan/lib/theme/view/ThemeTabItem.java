/*
 * Single tab entry with a title and an underline image, where selection recolours both. The
 * binding is inflated into this frame in the constructor, so setTabName and setSelected update
 * those inflated views directly. getId and setId are redirected to a private field.
 */
package com.welrovan.lib.theme.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welrovan.lib.theme.databinding.ThemeTabItemBinding;
import com.mi.launcher.cool.R;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeTabItem extends FrameLayout {
    private ThemeTabItemBinding binding;
    private Context context;
    /**
     * Backs the overridden getId and setId; the base View id is never set through them.
     */
    private int tabId;
    private String tabName;

    public ThemeTabItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int getId() {
        return this.tabId;
    }

    @Override
    public void setId(int id) {
        this.tabId = id;
    }

    @Override
    public void setSelected(boolean selected) {
        // When selected, the title takes the primary colour and the underline gets a multiply
        // filter with that colour over a freshly set line drawable.
        if (selected) {
            int color = getResources().getColor(R.color.colorPrimary);
            ThemeTabItemBinding themeTabItemBinding = this.binding;
            if (themeTabItemBinding != null) {
                themeTabItemBinding.tabTitle.setTextColor(color);
                themeTabItemBinding.tabLine.setBackgroundResource(R.drawable.tab_item_line);
                ImageView imageView = themeTabItemBinding.tabLine;
                Intrinsics.checkNotNull(imageView);
                Drawable background = imageView.getBackground();
                // The old filter is cleared before the new one is applied to the reset background.
                background.clearColorFilter();
                background.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                return;
            }
            return;
        }
        ThemeTabItemBinding themeTabItemBinding2 = this.binding;
        if (themeTabItemBinding2 != null) {
            // When deselected, the title gets a fixed colour and the underline gets a multiply
            // filter with colour 0 over the same line drawable.
            themeTabItemBinding2.tabTitle.setTextColor(-10066329);
            themeTabItemBinding2.tabLine.setBackgroundResource(R.drawable.tab_item_line);
            ImageView imageView2 = themeTabItemBinding2.tabLine;
            Intrinsics.checkNotNull(imageView2);
            Drawable background2 = imageView2.getBackground();
            background2.clearColorFilter();
            background2.setColorFilter(0, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Also stored in the field, although the title shown is the one set on the text view here.
     */
    public final void setTabName(String tabName) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        this.tabName = tabName;
        ThemeTabItemBinding themeTabItemBinding = this.binding;
        if (themeTabItemBinding != null) {
            themeTabItemBinding.tabTitle.setText(tabName);
        }
    }

    public ThemeTabItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.binding = ThemeTabItemBinding.inflate(LayoutInflater.from(context), this, true);
        // tabName is still null at this point, so the title starts empty until setTabName is
        // called.
        this.binding.tabTitle.setText(this.tabName);
    }
}
