/*
 * Describes a launcher-hosted weather widget with a 4×1 default size, a narrower reported minimum
 * width of 3, the shared default layout, one preview drawable used as both preview and icon, and a
 * label read from app resources. The constructor builds one LauncherAppWidgetInfo, which getInfo
 * returns unchanged on every call.
 */
package com.mi.kkwidget;

import androidx.annotation.Keep;

import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.LauncherApplication;
import com.mi.launcher.LauncherKKWidgetHost;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.CustomAppWidget;

@Keep
public class WeatherWidget implements CustomAppWidget {

    LauncherAppWidgetInfo mInfo;

    public WeatherWidget() {
        LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(8083, 5);

        info.spanX = 4;
        info.spanY = 1;
        // getMinSpanX reports 3 as a literal, independent of the host constant copied into the
        // info object here, so editing one leaves the other as it is.
        info.minSpanX = LauncherKKWidgetHost.MINSPAN_YAHOO_WEATHER.x;
        info.minSpanY = LauncherKKWidgetHost.MINSPAN_YAHOO_WEATHER.y;

        mInfo = info;
    }

    @Override
    public int getSpanX() {
        return 4;
    }

    @Override
    public int getSpanY() {
        return 1;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.default_widget_layout;
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.widget_preview_weather;
    }

    @Override
    public int getIcon() {
        return R.drawable.widget_preview_weather;
    }

    @Override
    public int getMinSpanX() {
        return 3;
    }

    @Override
    public int getMinSpanY() {
        return 1;
    }

    @Override
    public LauncherAppWidgetInfo getInfo() {
        return mInfo;
    }

    @Override
    public String getLabel() {
        return LauncherApplication.getContext().getResources().getString(R.string.kk_weather_widget);
    }

    @Override
    public int getResizeMode() {
        return 3;
    }
}
