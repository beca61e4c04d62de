/*
 * A LiuDigtalClock variant fixed to 24-hour time, with text color and typeface changes turned off
 * and its own layout. At construction it also shows the short weekday and the week number.
 */
package com.mi.kkwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.weather.widget.LiuDigtalClock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LauncherRWeatherClockView extends LiuDigtalClock {
    public final TextView weekText;

    public LauncherRWeatherClockView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LauncherRWeatherClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Looked up after the superclass constructor; when the layout has no such view, the
        // weekday label is skipped.
        this.weekText = findViewById(R.id.week_yearly);
        if (this.weekText != null) {
            Calendar calendar = Calendar.getInstance();
            int week = calendar.get(Calendar.WEEK_OF_YEAR);
            // Produces text such as "Mon WK 23" in the default locale; the week number follows
            // that locale's calendar week rules.
            this.weekText.setText(new SimpleDateFormat("EEE").format(new Date(calendar.getTimeInMillis())) + " WK " + week);
        }
    }

    @Override
    public final boolean is24HourFormat() {
        return true;
    }

    @Override
    public final boolean isSupportChangeTextColor() {
        return false;
    }

    @Override
    public final boolean supportChangeTypeface() {
        return false;
    }
    @Override
    public int getLayoutResourcesID(){
        return R.layout.launcher_r_weather_clock_layout;
    }
}
