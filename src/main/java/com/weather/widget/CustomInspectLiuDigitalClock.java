package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The weather part of the blur widgets: a LiuDigtalClock whose views come from the widget's own
 * layout (it inflates none), so it shows the weather inside the layout around it.
 */
public class CustomInspectLiuDigitalClock extends LiuDigtalClock {
    public CustomInspectLiuDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomInspectLiuDigitalClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResourcesID() {
        return 0;
    }
}
