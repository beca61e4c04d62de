/*
 * One page marker view; its active image is found by id once inflation finishes, and PageIndicator
 * changes that image's alpha to mark selection.
 */
package com.mi.draggablegridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mi.launcher.cool.R;

/**
 * A View that represents a single marker for the PageIndicator.
 */
public class PageIndicatorMarker extends FrameLayout {
    public ImageView activeImage;

    public PageIndicatorMarker(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicatorMarker(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Stays null before inflation or when the layout lacks R.id.active, which is why callers
        // check it for null.
        this.activeImage = this.findViewById(R.id.active);
    }

}
