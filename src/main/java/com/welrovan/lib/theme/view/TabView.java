/*
 * Base FrameLayout for the theme and wallpaper tab pages. Both constructors only forward to
 * FrameLayout and throw on a null context.
 */
package com.welrovan.lib.theme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public class TabView extends FrameLayout {
    public TabView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
    }

    public TabView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNull(context);
    }
}
