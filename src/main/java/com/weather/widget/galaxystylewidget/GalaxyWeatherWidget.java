package com.weather.widget.galaxystylewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The galaxy style weather widget; a tap opens the weather screen from appContext. */
public class GalaxyWeatherWidget extends FrameLayout {
    public final Context appContext;

    public GalaxyWeatherWidget(Context context) {
        this(context, null);
    }

    public GalaxyWeatherWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.appContext = context.getApplicationContext();
    }
}
