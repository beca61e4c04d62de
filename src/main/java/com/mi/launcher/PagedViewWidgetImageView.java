package com.mi.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The preview picture of a widget in the edit mode. While previews are put in, layout requests
 * can be switched off (mAllowRequestLayout) so a page of previews lays out once, not per picture.
 */
public class PagedViewWidgetImageView extends ImageView {
    public boolean mAllowRequestLayout = true;

    public PagedViewWidgetImageView(Context context) {
        this(context, null);
    }

    public PagedViewWidgetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestLayout() {
        if (mAllowRequestLayout) {
            super.requestLayout();
        }
    }
}
