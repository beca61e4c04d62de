/*
 * Hosts a weather widget and tints its weather icons to a launcher palette. The single
 * WeatherWidgetLayout inside wrapView supplies a ThemeUpdater. Its style number decides whether
 * the big or the small weather icon takes the first palette color. A palette of any size other
 * than three clears the filters on both icons. Each time the window becomes visible the layout is
 * asked to refresh, and checkWidgetType accepts only the "weather" code name.
 */
package com.mi.kkwidget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.collection.dalnorio.widgets.WidgetWrapView;
import com.mi.launcher.LauncherKKWidgetHostView;

import java.util.ArrayList;

import unnamed.ThemeUpdater;
import unnamed.TintableIconDrawable;
import unnamed.WeatherWidgetLayout;

public class NiceWeatherWidgetView extends LauncherKKWidgetHostView {

    /**
     * Set from outside. While it is null, or holds anything other than one child, neither the
     * refresh nor the recolor runs.
     */
    public WidgetWrapView wrapView;

    public NiceWeatherWidgetView(Context context) {
        super(context);
    }

    public NiceWeatherWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // The field is copied to a local before super runs. Only VISIBLE triggers a refresh;
        // INVISIBLE and GONE leave the widget as it is.
        ViewGroup wrapView = this.wrapView;
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE && wrapView != null && wrapView.getChildCount() == 1) {
            View view = wrapView.getChildAt(0);
            if (view instanceof WeatherWidgetLayout) {
                ((WeatherWidgetLayout) view).refresh();
            }
        }
    }

    @Override
    public final boolean checkWidgetType(String codeName) {
        return TextUtils.equals(codeName, "weather");
    }

    @Override
    public final void updateWidgetColor(ArrayList colors) {
        // Only entry 0 of a three-item list is used, and it is cast to Integer, so a non-Integer
        // entry throws ClassCastException.
        ViewGroup layout = wrapView;
        if (layout != null && layout.getChildCount() == 1) {
            View view = layout.getChildAt(0);
            if (view instanceof WeatherWidgetLayout) {
                WeatherWidgetLayout weatherWidget = (WeatherWidgetLayout) view;
                ThemeUpdater weatherView = weatherWidget.getWeather();
                ImageView ivBigWeather = weatherView.ivBigWeather;
                ImageView ivSmallWeather = weatherView.ivSmallWeather;
                if (colors.size() == 3) {
                    int styleColor = (Integer) colors.get(0);
                    switch (weatherView.style) {
                        // styles that tint only the big weather icon
                        case 1:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 10:
                            // If the image view or its drawable is null, these styles do nothing.
                            Drawable bigIcon = (ivBigWeather != null) ? ivBigWeather.getDrawable() : null;
                            if (bigIcon != null) {
                                // For a TintableIconDrawable the filter goes on its inner
                                // iconDrawable, while invalidateSelf is called on the outer
                                // drawable so the wrapper redraws. SRC_IN keeps the icon's alpha
                                // shape and fills it with styleColor, so a translucent edge keeps
                                // its alpha but takes the new hue.
                                if (bigIcon instanceof TintableIconDrawable) {
                                    Drawable drawable = ((TintableIconDrawable) bigIcon).iconDrawable;
                                    drawable.setColorFilter(new PorterDuffColorFilter(styleColor, PorterDuff.Mode.SRC_IN));
                                } else {
                                    bigIcon.setColorFilter(new PorterDuffColorFilter(styleColor, PorterDuff.Mode.SRC_IN));
                                }
                                bigIcon.invalidateSelf();
                            }
                            break;
                        // styles that tint only the small weather icon
                        case 2:
                        case 9:
                            // Styles 2 and 9 repeat the branch above on the small icon, and the
                            // big icon keeps whatever filter it already had.
                            Drawable smallIcon = (ivSmallWeather != null) ? ivSmallWeather.getDrawable() : null;
                            if (smallIcon != null) {
                                if (smallIcon instanceof TintableIconDrawable) {
                                    Drawable drawable = ((TintableIconDrawable) smallIcon).iconDrawable;
                                    drawable.setColorFilter(new PorterDuffColorFilter(styleColor, PorterDuff.Mode.SRC_IN));
                                } else {
                                    smallIcon.setColorFilter(new PorterDuffColorFilter(styleColor, PorterDuff.Mode.SRC_IN));
                                }
                                smallIcon.invalidateSelf();
                            }
                            break;
                        // Styles outside both lists, such as 0 or 11, get no tint from the
                        // palette.
                        default:
                            break;
                    }
                } else {
                    // The reset branch ignores style and clears the filter on both icons, so an
                    // icon that its style never tinted is cleared as well.
                    Drawable bigIcon = (ivBigWeather != null) ? ivBigWeather.getDrawable() : null;
                    if (bigIcon != null) {
                        if (bigIcon instanceof TintableIconDrawable) {
                            Drawable drawable = ((TintableIconDrawable) bigIcon).iconDrawable;
                            drawable.setColorFilter(null);
                        } else {
                            bigIcon.setColorFilter(null);
                        }
                        bigIcon.invalidateSelf();
                    }
                    Drawable smallIcon = (ivSmallWeather != null) ? ivSmallWeather.getDrawable() : null;
                    if (smallIcon != null) {
                        if (smallIcon instanceof TintableIconDrawable) {
                            Drawable drawable = ((TintableIconDrawable) smallIcon).iconDrawable;
                            drawable.setColorFilter(null);
                        } else {
                            smallIcon.setColorFilter(null);
                        }
                        smallIcon.invalidateSelf();
                    }
                }
            }
        }
    }

    @Override
    public String getTitle() {
        return null;
    }
}
