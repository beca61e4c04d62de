package com.weather.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The image view that shows the animated weather icons. */
public class SVGImageView extends ImageView {
    public SVGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
