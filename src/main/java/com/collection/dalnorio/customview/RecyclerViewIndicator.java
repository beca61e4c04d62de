/*
 * A package-private FrameLayout that inflates the indicator layout into itself and keeps the
 * indicator view found inside it; the two-argument constructor delegates with a default style
 * attribute of 0.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.mi.launcher.cool.R;

class RecyclerViewIndicator extends FrameLayout {
    public final View indicatorView;

    public RecyclerViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        indicatorView = View.inflate(context, R.layout.app_viewpager_indicator, this).findViewById(R.id.indicator_iv);
    }
}
