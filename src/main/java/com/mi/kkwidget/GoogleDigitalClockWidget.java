/*
 * Describes a 4x1 digital clock entry for the custom widget list with its own layout. The getters
 * return constants, and the label is read through the context given to the constructor.
 */
package com.mi.kkwidget;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Keep;

import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.LauncherKKWidgetHost;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.CustomAppWidget;

@Keep
public class GoogleDigitalClockWidget implements CustomAppWidget {
    Context mContext;
    LauncherAppWidgetInfo mInfo;

    public 
    GoogleDigitalClockWidget(Context context) {
        super();
        mContext = context;

        // mInfo's minimums come from MINSPAN_DIGITAL_CLOCK_WIDGET, while getMinSpanX and
        // getMinSpanY report 4 and 1 without reading mInfo.
        mInfo = new LauncherAppWidgetInfo(8096, 5);
        mInfo.spanX = 4;
        mInfo.spanY = 1;
        mInfo.minSpanX = LauncherKKWidgetHost.MINSPAN_DIGITAL_CLOCK_WIDGET.x;
        mInfo.minSpanY = LauncherKKWidgetHost.MINSPAN_DIGITAL_CLOCK_WIDGET.y;
    }

    @Override
    public  int
    getMinSpanX() {
        return 4;
    }

    @Override
    public  int
    getMinSpanY() {
        return 1;
    }

    @Override
    public  int
    getSpanX() {
        return 4;
    }

    @Override
    public  int
    getSpanY() {
        return 1;
    }

    @Override
    public  int
    getPreviewImage() {
        return R.drawable.widget_preview_google_digitalclock;
    }

    @Override
    public  int
    getResizeMode() {
        return 3;
    }

    @Override
    public  int
    getIcon() {
        // Shares FlipWidget's icon drawable instead of using its own preview image.
        return R.drawable.weather_update_image;
    }

    @Override
    public LauncherAppWidgetInfo
    getInfo() {
        return mInfo;
    }

    @Override
    public  String
    getLabel() {
        final Resources res = mContext.getResources();
        // Same label string as DigitalClockWidget, so both entries show the same name.
        return res.getString(R.string.kk_digital_clock);
    }

    @Override
    public  int
    getWidgetLayout() {
        return R.layout.app_custom_digital_widget;
    }
}
