package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.weather.widget.views.SVGImageView;

/** Digital clock widget, style 7: the time with an animated weather icon. */
public class LiuDigtalClock7 extends LinearLayout {
    public final SVGImageView weatherIconIv;

    public LiuDigtalClock7(Context context, AttributeSet attrs) {
        super(context, attrs);
        weatherIconIv = new SVGImageView(context, null);
        addView(weatherIconIv);
    }
}
