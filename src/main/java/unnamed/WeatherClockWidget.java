/*
 * Describes a fixed-size launcher widget through the CustomAppWidget interface. Its label comes
 * from a string resource, one drawable serves as both preview and icon, and it spans 2 by 3 cells
 * with the same minimum. RESIZE_NONE keeps it at that size.
 */
package unnamed;

import android.appwidget.AppWidgetProviderInfo;

import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.LauncherApplication;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.CustomAppWidget;

public final class WeatherClockWidget implements CustomAppWidget {

    /**
     * getInfo returns this field as it stands; the class never assigns it, so it stays null until
     * set from outside.
     */
    public LauncherAppWidgetInfo widgetInfo;

    @Override
    public final LauncherAppWidgetInfo getInfo() {
        return widgetInfo;
    }

    @Override
    public final String getLabel() {
        String string = LauncherApplication.getContext().getResources().getString(R.string.digital_clock_widget_name);
        string.getClass();
        return string;
    }

    @Override
    public final int getPreviewImage() {
        return R.drawable.vivo_weather_preview_icon;
    }

    @Override
    public final int getIcon() {
        return R.drawable.vivo_weather_preview_icon;
    }

    @Override
    public final int getSpanX() {
        return 2;
    }

    @Override
    public final int getSpanY() {
        return 3;
    }

    @Override
    public final int getMinSpanX() {
        return 2;
    }

    @Override
    public final int getMinSpanY() {
        return 3;
    }

    @Override
    public final int getResizeMode() {
        return AppWidgetProviderInfo.RESIZE_NONE;
    }

    @Override
    public final int getWidgetLayout() {
        return R.layout.vivo_weather_clock_widget;
    }
}
