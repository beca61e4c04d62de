/*
 * Describes a three-by-one weather widget to the launcher. The constructor fills a
 * LauncherAppWidgetInfo with span 3x1 and takes the minimum spans from a LauncherKKWidgetHost
 * constant. The span getters return literals rather than reading that object. The label comes from
 * the application context, so the constructor takes no Context.
 */
package com.mi.kkwidget;

import androidx.annotation.Keep;

import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.LauncherApplication;
import com.mi.launcher.LauncherKKWidgetHost;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.CustomAppWidget;

@Keep
public class SamsungWeatherWidget implements CustomAppWidget {

	LauncherAppWidgetInfo mInfo;
	public SamsungWeatherWidget(){
		mInfo = new LauncherAppWidgetInfo(8095, 5);
		mInfo.spanX = 3;
		mInfo.spanY = 1;
		mInfo.minSpanX = LauncherKKWidgetHost.MINSPAN_YAHOO_WEATHER.x;
		mInfo.minSpanY = LauncherKKWidgetHost.MINSPAN_YAHOO_WEATHER.y;
	}

    @Override
	public LauncherAppWidgetInfo getInfo(){
		return mInfo;
	}

    @Override
    public int getSpanX() {
        // The literal matches the spanX that the constructor stores in mInfo.
        return 3;
    }

    @Override
    public int getSpanY() {
        return 1;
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
    public int getPreviewImage()
	{
		return R.drawable.widget_preview_s_weather;
	}

    @Override
    public int getIcon()
	{
	    return R.drawable.widget_preview_weather;
	}

    @Override
    public String getLabel()
	{
		return LauncherApplication.getContext().getResources().getString(R.string.s_weather_widget);
	}

    @Override
    public int getResizeMode()
	{
	    return 3;
	}

	@Override
	public int getWidgetLayout() {
		return R.layout.default_widget_layout;
	}
}
