/*
 * Describes the weather widget entry for the custom widget list. The getters return fixed values:
 * a 3x1 span and minimum and resize mode 3. The label comes from the application context's
 * resources on each call.
 */
package com.mi.kkwidget;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Keep;

import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.LauncherApplication;
import com.mi.launcher.LauncherKKWidgetHost;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.CustomAppWidget;

@Keep
public class LiuDigitalWeatherWidget implements CustomAppWidget {
    LauncherAppWidgetInfo mInfo;

    public
    LiuDigitalWeatherWidget() {
        super();

        // mInfo gets a 4x2 span with minimums from MINSPAN_YAHOO_WEATHER, while the span getters
        // report 3x1 without reading it, so getInfo and the getters give different sizes.
        mInfo = new LauncherAppWidgetInfo(8094, 5);
        mInfo.spanX = 4;
        mInfo.spanY = 2;
        mInfo.minSpanX = LauncherKKWidgetHost.MINSPAN_YAHOO_WEATHER.x;
        mInfo.minSpanY = LauncherKKWidgetHost.MINSPAN_YAHOO_WEATHER.y;
    }

    @Override
    public  int getMinSpanX() {
        return 3;
    }

    @Override
    public  int getMinSpanY() {
        return 1;
    }

    @Override
    public  int getSpanX() {
        return 3;
    }

    @Override
    public  int getSpanY() {
        return 1;
    }

    @Override
    public  int getPreviewImage() {
        return R.drawable.widget_preview_weather;
    }

    @Override
    public  int getResizeMode() {
        return 3;
    }

    @Override
    public  int getIcon() {
        // getIcon returns the same drawable as the preview.
        return R.drawable.widget_preview_weather;
    }

    @Override
    public LauncherAppWidgetInfo getInfo() {
        return mInfo;
    }

    @Override 
    public  String getLabel() {
        Context context = LauncherApplication.getContext();
        final Resources res = context.getResources();
        return res.getString(R.string.kk_weather_widget);
    }

    @Override 
    public  int getWidgetLayout() {
        return R.layout.default_widget_layout;
    }
}
