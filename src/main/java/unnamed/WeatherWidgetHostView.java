/*
 * Hosts a weather clock widget inside the launcher and keeps its text colors in step with the
 * theme. The constructor and updateView both post a WeatherThemeLoadTask to a background executor,
 * passing the widget's theme, the saved weather color preference (-1 when unset) and a widget id.
 * Colors arrive through applyColorGroup and applyWallpaperColor. Each of these stores its value
 * and then calls applyColors, where a stored theme color group wins over the wallpaper color.
 * updateWidgetColor takes a separate path that sets a single text color on the clock view
 * directly.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mi.kkwidget.LauncherRWeatherClockView;
import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.LauncherKKWidgetHostView;
import com.mi.launcher.compat.UserManagerCompat;
import com.weather.widget.LiuDigtalClock;

import java.util.ArrayList;

public final class WeatherWidgetHostView extends LauncherKKWidgetHostView {

    /**
     * Every method that reads it checks for null first, so color calls made before a clock view is
     * attached do nothing.
     */
    public LiuDigtalClock clockView = null;

    /**
     * Id fixed at construction; updateView reads the id from the view tag instead.
     */
    public final int widgetId;

    /**
     * Last value passed to applyWallpaperColor; it is applied only while colorGroup is null.
     */
    public Integer wallpaperColor;
    /**
     * Non-null only when hasRealThemeColorGroup() was true at the last applyColorGroup call.
     */
    public ThemeColorGroup colorGroup;

    public WeatherWidgetHostView(Context context, int widgetId) {
        super(context);

        this.widgetId = widgetId;
        // Theme lookup happens here on the calling thread, but the load task itself runs on the
        // background executor.
        BackgroundExecutor.execute(new WeatherThemeLoadTask(this, UserManagerCompat.getWeatherWidgetTheme(getContext(),
                widgetId), context, PreferenceManager.getDefaultSharedPreferences(getContext())
                .getInt("pref_weather_widget_color", -1), widgetId));
    }

    public final void applyColors() {
        TraceLog.instance.trace("WeatherWidgetView");
        DebugUtil.log(clockView);
        // Only this clock subtype exposes the four text views; any other clock view, or null, is
        // left unchanged.
        if (clockView instanceof LauncherRWeatherClockView) {
            LauncherRWeatherClockView view = ((LauncherRWeatherClockView) clockView);
            Integer colorByWallpaper = wallpaperColor;
            ThemeColorGroup colorGroup = this.colorGroup;
            TextView weekText = view.weekText;
            // A theme color group takes precedence over the wallpaper color
            if (colorGroup != null) {
                // In a group the time text takes the primary color, the calendar and week texts
                // take the secondary color, and the temperature takes the accent color; a null
                // entry leaves its view unchanged.
                Integer secondaryTextColor = colorGroup.secondaryColor;
                TextView clockTimeTv = view.clockTimeTv;
                if (clockTimeTv != null) {
                    Integer primaryTextColor = colorGroup.primaryColor;
                    if (primaryTextColor != null) {
                        clockTimeTv.setTextColor(primaryTextColor);
                    }
                }
                TextView calendarTv = view.calendarTv;
                if (calendarTv != null && secondaryTextColor != null) {
                    calendarTv.setTextColor(secondaryTextColor);
                }
                if (weekText != null && secondaryTextColor != null) {
                    weekText.setTextColor(secondaryTextColor);
                }
                TextView temperatureTv = view.temperatureTv;
                if (temperatureTv != null) {
                    Integer temperatureColor = colorGroup.accentColor;
                    if (temperatureColor != null) {
                        temperatureTv.setTextColor(temperatureColor);
                    }
                }
            } else if (colorByWallpaper != null) {
                TextView clockTimeTv = view.clockTimeTv;
                if (clockTimeTv != null) {
                    clockTimeTv.setTextColor(colorByWallpaper);
                }
                TextView calendarTv = view.calendarTv;
                if (calendarTv != null) {
                    calendarTv.setTextColor(colorByWallpaper);
                }
                if (weekText != null) {
                    weekText.setTextColor(colorByWallpaper);
                }
                TextView temperatureTv = view.temperatureTv;
                if (temperatureTv != null) {
                    temperatureTv.setTextColor(colorByWallpaper);
                }
            }
        }
    }

    @Override
    public final void applyColorGroup(ThemeColorGroup colorGroup) {
        // A group that hasRealThemeColorGroup() rejects clears the field, so applyColors falls
        // back to any stored wallpaper color.
        this.colorGroup = hasRealThemeColorGroup() ? colorGroup : null;
        applyColors();
    }

    @Override
    public final void applyWallpaperColor(int colorByWallpaper) {
        // The color is stored even while a group is active, so it takes effect later if the group
        // is cleared.
        this.wallpaperColor = colorByWallpaper;
        applyColors();
    }

    @Override
    public final void updateWidgetColor(ArrayList rgb) {
        if (clockView == null) {
            return;
        }
        if (ListUtil.hasItems(rgb)) {
            // Only the first list entry is used. For example, for a list starting with 0, the
            // saved preference is used instead, or -1 when none is saved.
            int textColor = (Integer) rgb.get(0);
            if (textColor == 0) {
                textColor = PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getInt("pref_weather_widget_color", -1);
            }
            clockView.updateTextColor(textColor);
        }
    }

    public View getWidgetView() {
        // Returns the clock view, or null before one is assigned.
        return clockView != null ? clockView : null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public final boolean checkWidgetType(String widgetType) {
        // TextUtils.equals accepts null, so a null type returns false instead of throwing.
        return TextUtils.equals(widgetType, "weather");
    }


    public final void updateView() {
        int id;
        Object tag = getTag();
        if (tag instanceof LauncherAppWidgetInfo) {
            // The launcher item id is a long narrowed to int; a view without a
            // LauncherAppWidgetInfo tag uses -1.
            id = (int) ((LauncherAppWidgetInfo) tag).id;
        } else {
            id = -1;
        }
        if (clockView != null) {
            // The old clock view is removed before the reload so that it does not remain in the
            // hierarchy alongside its replacement.
            removeView(clockView);
        }
        BackgroundExecutor.execute(new WeatherThemeLoadTask(this, UserManagerCompat.getWeatherWidgetTheme(getContext(),
                id), getContext(), PreferenceManager.getDefaultSharedPreferences(getContext())
                .getInt("pref_weather_widget_color", -1), id));
    }
}
