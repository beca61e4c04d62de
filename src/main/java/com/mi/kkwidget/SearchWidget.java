/*
 * Describes a four-by-one search widget to the launcher. The constructor fills a
 * LauncherAppWidgetInfo with span 4x1 and takes the minimum spans from a LauncherKKWidgetHost
 * constant. The span getters return literals rather than reading that object. The preview and icon
 * share one drawable, and the label is resolved from the application context.
 */
package com.mi.kkwidget;

import androidx.annotation.Keep;

import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.LauncherApplication;
import com.mi.launcher.LauncherKKWidgetHost;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.CustomAppWidget;

@Keep
public class SearchWidget implements CustomAppWidget {
    LauncherAppWidgetInfo mInfo;

	public SearchWidget(){
		mInfo = new LauncherAppWidgetInfo(8081, 5);
		mInfo.spanX = 4;
		mInfo.spanY = 1;
		mInfo.minSpanX = LauncherKKWidgetHost.MINSPAN_GOOGLE_SEARCH_WIDGET.x;
		mInfo.minSpanY = LauncherKKWidgetHost.MINSPAN_GOOGLE_SEARCH_WIDGET.y;
	}

    @Override
	public LauncherAppWidgetInfo getInfo(){
		return mInfo;
	}

    @Override
    public int getSpanX() {
        // The literal matches the spanX that the constructor stores in mInfo.
        return 4;
    }

    @Override
    public int getSpanY() {
        return 1;
    }

    @Override
    public int getMinSpanX() {
        return 4;
    }

    @Override
    public int getMinSpanY() {
        return 1;
    }

    @Override
    public int getPreviewImage()
	{
		return R.drawable.widget_preview_search;
	}

    @Override
    public int getIcon()
	{
		return R.drawable.widget_preview_search;
	}

    @Override
    public String getLabel()
	{
		return LauncherApplication.getContext().getResources().getString(R.string.kk_search_widget);
	}

	@Override
	public int getResizeMode() {
		return 3;
	}

	@Override
	public int getWidgetLayout() {
		return R.layout.default_widget_layout;
	}
}
