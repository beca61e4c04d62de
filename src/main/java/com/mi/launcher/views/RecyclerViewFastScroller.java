package com.mi.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The fast-scroll bar beside the flip widget list (flip_widget_config_layout's fast_scroller); the
 * layout places it and its binding holds it, nothing drives it yet.
 */
public class RecyclerViewFastScroller extends View {

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
