/*
 * Describes a two-by-two clock widget to the launcher through the CustomAppWidget methods. The
 * constructor builds one LauncherAppWidgetInfo holding the span and the minimum span, and the four
 * span getters read those values back from it. The preview, icon, resize mode and layout are fixed
 * resource constants. The label is looked up from the stored Context's resources on each call.
 */
package com.mi.kkwidget;

import android.content.Context;

import androidx.annotation.Keep;

import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.CustomAppWidget;

@Keep
public class NiceClockWidget implements CustomAppWidget {
    Context mContext;
    LauncherAppWidgetInfo mInfo;

    public NiceClockWidget(Context context){
        mContext = context;
        // The span getters read these fields directly, so changing a size here also changes what
        // they report.
        mInfo = new LauncherAppWidgetInfo(8102, 5);
        mInfo.spanX = 2;
        mInfo.spanY = 2;
        mInfo.minSpanX = 2;
        mInfo.minSpanY = 2;
    }

    @Override
    public LauncherAppWidgetInfo getInfo(){
        return mInfo;
    }

    @Override
    public int getSpanX() {
        return mInfo.spanX;
    }

    @Override
    public int getSpanY() {
        return mInfo.spanY;
    }

    @Override
    public int getMinSpanX() {
        return mInfo.minSpanX;
    }

    @Override
    public int getMinSpanY() {
        return mInfo.minSpanY;
    }

    @Override
    public int getPreviewImage()
    {
        return R.drawable.clock_ic_1;
    }

    @Override
    public int getIcon()
    {
        return R.drawable.weather_update_image;
    }

    @Override
    public String getLabel()
    {
        return mContext.getResources().getString(R.string.kk_analog_clock_widget);
    }

    @Override
    public int getResizeMode()
    {
        return 0;
    }

    @Override
    public int getWidgetLayout()
    {
        return R.layout.flip_widget;
    }
}
