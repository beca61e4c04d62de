package com.da.config.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame a native ad is shown in; its close button hides it. */
public class NativeRootView extends FrameLayout {
    public NativeRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
