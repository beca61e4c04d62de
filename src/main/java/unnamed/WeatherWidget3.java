/*
 * Describes a custom launcher widget of fixed size, 4 by 2 cells. Label, icon, preview and layout
 * all come from resources, and each instance builds one LauncherAppWidgetInfo whose current and
 * minimum spans copy getSpanX and getSpanY.
 */
package unnamed;

import android.appwidget.AppWidgetProviderInfo;

import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.LauncherApplication;
import com.mi.launcher.LauncherSettings;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.CustomAppWidget;

public final class WeatherWidget3 implements CustomAppWidget {
    public final LauncherAppWidgetInfo info;

    public WeatherWidget3() {
        // The info is built once per instance and returned as the same object by every getInfo
        // call.
        LauncherAppWidgetInfo launcherAppWidgetInfo = new LauncherAppWidgetInfo(8107, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET);
        // Spans are read from the getters, so editing getSpanX or getSpanY also changes the stored
        // info.
        launcherAppWidgetInfo.spanX = getSpanX();
        launcherAppWidgetInfo.spanY = getSpanY();
        launcherAppWidgetInfo.minSpanX = getSpanX();
        launcherAppWidgetInfo.minSpanY = getSpanY();
        this.info = launcherAppWidgetInfo;
    }

    @Override
    public final String getLabel() {
        // Looked up from the application context on every call, so the label follows the current
        // locale.
        return LauncherApplication.getContext().getResources().getString(R.string.weather_widget_name);
    }

    @Override
    public final int getIcon() {
        // Icon and preview share one drawable.
        return R.drawable.widget_preview_blur_weather;
    }

    @Override
    public final int getPreviewImage() {
        return R.drawable.widget_preview_blur_weather;
    }

    @Override
    public final int getWidgetLayout() {
        return R.layout.blur_frame_weather_widget;
    }

    @Override
    public final LauncherAppWidgetInfo getInfo() {
        return this.info;
    }

    @Override
    public final int getMinSpanX() {
        // Minimums equal the spans, so the widget never shrinks below its default size.
        return 4;
    }

    @Override
    public final int getMinSpanY() {
        return 2;
    }

    @Override
    public final int getResizeMode() {
        // The size stays 4 by 2.
        return AppWidgetProviderInfo.RESIZE_NONE;
    }

    @Override
    public final int getSpanX() {
        return 4;
    }

    @Override
    public final int getSpanY() {
        return 2;
    }
}
