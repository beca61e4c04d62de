/*
 * Maps each built-in widget id to three things: its minimum cell span, a freshly built live view,
 * and a preview drawable. getKKWidgetMinSpan and getPreviewImage are pure lookups that return a
 * fallback for ids they do not know. createView builds and wires a new view, and some of its cases
 * read or write per-instance preferences keyed by the app-widget id. The three switches do not
 * cover the same ids, so adding an id means updating each switch that should know about it. Apart
 * from the shared Point constants, no state is kept between calls.
 */
package com.mi.launcher;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.collection.dalnorio.edit.EditActivity;
import com.collection.dalnorio.widgets.WidgetWrapView;
import com.mi.kkwidget.NiceClockWidgetView;
import com.mi.kkwidget.NiceWeatherWidgetView;
import com.mi.kkwidget.SamsungWeatherClockView;
import com.mi.kkwidget.TextClockView;
import com.mi.kkwidget.clock.ClockView;
import com.mi.kkwidget.freestyle.FreeStyleWrapView;
import com.mi.launcher.compat.UserManagerCompat;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.BlurFrameWeatherView;
import com.mi.launcher.widget.ComposeWidgetWrapView;
import com.mi.launcher.widget.FlipWidgetView;
import com.mi.launcher.widget.SmileQuoteView;
import com.mi.launcher.widget.VivoWeatherClockView;

import java.util.ArrayList;

import unnamed.ActionReceiver;
import unnamed.ClickDispatcher3;
import unnamed.DelegatingHandler;
import unnamed.ListUtil;
import unnamed.PhotoClickListener;
import unnamed.PhotoConfig;
import unnamed.PhotoConfigStore;
import unnamed.PhotoWidgetContainer;
import unnamed.PhotoWidgetView;
import unnamed.SamsungWeatherContainer;
import unnamed.SearchWidgetView;
import unnamed.SwitchWidgetView;
import unnamed.WeatherWidgetHostView;
import unnamed.WidgetConfig2;
import unnamed.WidgetThemeUtils;

/**
 * Every member is static, so callers use the class without an instance.
 */
public final class LauncherKKWidgetHost {

    /**
     * getKKWidgetMinSpan returns these Points by reference, so callers must treat the result as
     * read-only or they would change the span for every later lookup of that kind.
     */
    private static final Point MINSPAN_CLEANER_WIDGET = new Point(1, 1); // 手机加速
    public static final Point MINSPAN_GOOGLE_SEARCH_WIDGET = new Point(2, 1); // 手机搜索
    public static final Point MINSPAN_WEATHER_WIDGET = new Point(3, 1); // 手机天气
    public static final Point MINSPAN_SWITCH_WIDGET = new Point(3, 1); // 开关小部件
    public static final Point MINSPAN_DIGITAL_CLOCK_WIDGET = new Point(3, 1); // 石英钟
    /**
     * Has the same value as the 1x1 fallback in getKKWidgetMinSpan, but it is a shared instance
     * rather than a new one.
     */
    public static final Point MINSPAN_WIDGET = new Point(1, 1);
    public static final Point MINSPAN_YAHOO_WEATHER = new Point(2, 1); //雅虎天气
    public static final Point MINSPAN_4x1 = new Point(4, 1);
    public static final Point MINSPAN_2x2 = new Point(2, 2);
    public static final Point MINSPAN_4x2 = new Point(4, 2);

    /**
     * Starts from a new 1x1 Point so the fallback is never a shared constant, then overrides it
     * per id. For example, 8101 and 8107 give MINSPAN_4x2 (4, 2), while 8104 has no case and
     * returns a fresh (1, 1) even though createView builds a view for it.
     */
    public static Point getKKWidgetMinSpan(int widgetId) {
        Point result = new Point(1, 1);
        switch (widgetId) {
            case 8083:
                result = MINSPAN_WEATHER_WIDGET;
                break;
            case 8081:
                result = MINSPAN_GOOGLE_SEARCH_WIDGET;
                break;
            case 8080:
                result = MINSPAN_CLEANER_WIDGET;
                break;
            case 8087:
            case 8090:
            case 8091:
            case 8092:
                result = MINSPAN_WIDGET;
                break;
            case 8094:
                result = MINSPAN_YAHOO_WEATHER;
                break;
            case 8093:
            case 8096:
                result = MINSPAN_DIGITAL_CLOCK_WIDGET;
                break;
            case 8089:
                result = MINSPAN_SWITCH_WIDGET;
                break;
            case 8100:
                result = MINSPAN_4x1;
                break;
            case 8101:
            case 8107:
                result = MINSPAN_4x2;
                break;
            case 8099:
            case 8102:
            case 8103:
                result = MINSPAN_2x2;
                break;
            default:
                break;
        }
        return result;
    }


    /**
     * widgetId picks the kind of view and lappWidgetId identifies the placed instance. Ids without
     * a case, such as 8080 and 8092, which do have span entries, fall through to null, so callers
     * must handle a null view.
     */
    public static View createView(int widgetId, long lappWidgetId, Context context) {
        // The narrowing cast keeps only the low 32 bits, so a long above Integer.MAX_VALUE wraps
        // to a different, possibly negative, int id.
        int appWidgetId = (int) lappWidgetId;
        switch (widgetId) {
            case 8083:
                return new WeatherWidgetHostView(context, appWidgetId);
            case 8090:
                return new ClockView(context);
            case 8093:
                TextClockView clockHostView = new TextClockView(context, null);
                // The colour is looked up per instance id and applied before the view is returned,
                // so the first draw already uses it.
                clockHostView.updateWidgetColor(UserManagerCompat.getWidgetColor(clockHostView.getContext(), appWidgetId));
                return clockHostView;
            case 8094:
                return new WeatherWidgetHostView(context, appWidgetId);
            case 8095: {
                SamsungWeatherContainer samsungContainer = new SamsungWeatherContainer(context);
                // The clock field is cleared before inflation, so if inflation throws, the caller
                // still gets a container whose clockView is null.
                samsungContainer.clockView = null;
                // This colour comes from one shared preference with a default of -1, not from the
                // per-instance colour used by the other clock and weather cases.
                int widgetColor = PreferenceManager.getDefaultSharedPreferences(samsungContainer.getContext())
                        .getInt("pref_weather_widget_color", -1);
                try {
                    SamsungWeatherClockView weatherClockView = (SamsungWeatherClockView) LayoutInflater.from(context)
                            .inflate(R.layout.layout_samsung_weather_clock, samsungContainer, false);
                    samsungContainer.clockView = weatherClockView;
                    weatherClockView.applyTextColor(widgetColor);
                    samsungContainer.addView(weatherClockView);
                    return samsungContainer;
                } catch (Exception e) {
                    e.printStackTrace();
                    return samsungContainer;
                }
            }
            case 8099:
                // The third argument selects the variant. The values 0, 1 and 2 pair with ids
                // 8099, 8100 and 8101, whose spans are 2x2, 4x1 and 4x2.
                return new FlipWidgetView(context, appWidgetId, 0);
            case 8100:
                return new FlipWidgetView(context, appWidgetId, 1);
            case 8101:
                return new FlipWidgetView(context, appWidgetId, 2);
            case 8103:
                final NiceWeatherWidgetView niceWeatherWidgetView = new NiceWeatherWidgetView(context);
                // The wrap view is inflated without attaching, and it is added to the parent only
                // after bindWidget has configured it.
                niceWeatherWidgetView.wrapView = (WidgetWrapView) LayoutInflater.from(context).inflate(R.layout.edit_widget_wrap_view, niceWeatherWidgetView, false);

                final ArrayList<WidgetConfig2> configList = new ArrayList<>();
                String weatherWidgetTheme = UserManagerCompat.getWeatherWidgetTheme(context, appWidgetId);
                // Only "Weather5" and "Weather6" choose the 4x2 style set. Any other value,
                // including a null theme (TextUtils.equals accepts null), chooses "2x2".
                String themeSize = TextUtils.equals(weatherWidgetTheme, "Weather5") || TextUtils.equals(weatherWidgetTheme, "Weather6") ? "4x2" : "2x2";
                EditActivity.addWidgetStyles(themeSize, configList);
                // This assumes addWidgetStyles added at least one entry. The first entry is the
                // fallback when no config type matches the stored theme.
                WidgetConfig2 selectConfig = configList.get(0);
                for (WidgetConfig2 config : configList) {
                    if (TextUtils.equals(config.type, weatherWidgetTheme)) {
                        selectConfig = config;
                        break;
                    }
                }
                niceWeatherWidgetView.wrapView.bindWidget(selectConfig, null, null, appWidgetId);
                niceWeatherWidgetView.addView(niceWeatherWidgetView.wrapView);
                niceWeatherWidgetView.updateWidgetColor(UserManagerCompat.getWidgetColor(niceWeatherWidgetView.getContext(), appWidgetId));
                niceWeatherWidgetView.wrapView.setOnClickListener(new ClickDispatcher3(14, niceWeatherWidgetView)); //设置小部件点击
                return niceWeatherWidgetView;
            case 8102:
                NiceClockWidgetView clockWidgetView = new NiceClockWidgetView(context);
                clockWidgetView.wrapView = (WidgetWrapView) LayoutInflater.from(context).inflate(R.layout.edit_widget_wrap_view, clockWidgetView, false);
                String clockWidgetTheme = UserManagerCompat.getClockWidgetTheme(context, appWidgetId);
                // The size bucket is decided before the default key is renamed, so
                // "kk_clock_theme_key_default_first" always lands in "2x2" and is then matched as
                // "Clock1".
                String cThemeSize = TextUtils.equals(clockWidgetTheme, "Clock7") || TextUtils.equals(clockWidgetTheme, "Clock8") ? "4x2" : "2x2";
                if ("kk_clock_theme_key_default_first".equals(clockWidgetTheme)) {
                    clockWidgetTheme = "Clock1";
                }
                final ArrayList<WidgetConfig2> clockConfigList = new ArrayList<>();
                EditActivity.loadClockWidgets(clockConfigList, cThemeSize, clockWidgetTheme);
                // Unlike the weather case, an empty list is tolerated. The wrap view is then added
                // unbound but still gets the instance colour.
                if (ListUtil.hasItems(clockConfigList)) {
                    WidgetConfig2 clockConfig = clockConfigList.get(0);
                    for (WidgetConfig2 config : clockConfigList) {
                        if (TextUtils.equals(config.type, clockWidgetTheme)) {
                            clockConfig = config;
                            break;
                        }
                    }
                    clockWidgetView.wrapView.bindWidget(clockConfig, null, null, appWidgetId);
                }
                clockWidgetView.addView(clockWidgetView.wrapView);
                clockWidgetView.updateWidgetColor(UserManagerCompat.getWidgetColor(clockWidgetView.getContext(), appWidgetId));
                return clockWidgetView;
            case 8089:

                SwitchWidgetView switchWidgetView = new SwitchWidgetView(context);
                // The receiver is constructed while widgetId still holds INVALID_APPWIDGET_ID, and
                // the real id is assigned afterwards.
                switchWidgetView.widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
                switchWidgetView.receiver = new ActionReceiver(14, switchWidgetView);
                switchWidgetView.widgetId = appWidgetId;
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Because inflate is given a root, it attaches the layout and returns that root,
                // so switchGroup is the SwitchWidgetView itself. init runs only after the children
                // exist and widgetId is set.
                switchWidgetView.switchGroup = (ViewGroup) inflater.inflate(R.layout.switchwidget_groupview, switchWidgetView);
                switchWidgetView.init();
                return switchWidgetView;
            case 8107:
                return new BlurFrameWeatherView(context, appWidgetId);

            case 8104:
                return new VivoWeatherClockView(context, appWidgetId);
            case 8105:
                // The theme is written only for ids above zero, so an id of 0 or below leaves the
                // stored theme untouched. For positive ids, any earlier theme is overwritten on
                // every creation.
                if (lappWidgetId > 0L) {
                    WidgetThemeUtils.setWidgetTheme(context, appWidgetId, "cool_happy_calendar_widget_internal");
                }
                return new ComposeWidgetWrapView(context, appWidgetId);
            case 8106:
                return new SmileQuoteView(context, appWidgetId);
            case 8108:
                // A default is written only when no theme is stored, so a theme chosen earlier
                // survives re-creation, unlike in the 8105 case.
                if (TextUtils.isEmpty(WidgetThemeUtils.getWidgetTheme(context, appWidgetId))) {
                    WidgetThemeUtils.setWidgetTheme(context, appWidgetId, "new_color_widget_28");
                }
                return new ComposeWidgetWrapView(context, appWidgetId);
            case 8091:
                // With a null parent the root's XML layout params are not applied, so whoever adds
                // this view supplies its layout params.
                FreeStyleWrapView mFreeStyleWrapView = (FreeStyleWrapView) LayoutInflater.from(context).inflate(R.layout.free_style_wrap_widget, null);
                mFreeStyleWrapView.setAppWidget(appWidgetId);
                return mFreeStyleWrapView;
            case 8096:
                // This view is inflated with no parent and receives no instance id, so every
                // placement of it looks the same.
                return LayoutInflater.from(context).inflate(R.layout.app_custom_digital_widget, null);
            case 8081:
                SearchWidgetView searchWidgetView = new SearchWidgetView(context);
                return searchWidgetView;

            case 8087: {
                PhotoWidgetContainer photoContainer = new PhotoWidgetContainer(context);
                PhotoWidgetView photoView = new PhotoWidgetView(context);
                // This follows the same order as the 8089 case: widgetId starts at -1, the handler
                // is created, and then the real id is assigned.
                photoView.widgetId = -1;
                photoView.handler = new DelegatingHandler(7, photoView);
                photoView.widgetId = appWidgetId;
                // Inflating into photoView returns photoView itself, so frame_view is found among
                // the children that were just attached.
                photoView.contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.rahmen_photo_widget, photoView);
                View frameView = photoView.contentView.findViewById(R.id.frame_view);
                photoView.configStore = new PhotoConfigStore(context);
                PhotoConfig photoConfig = photoView.configStore.loadConfig(appWidgetId);
                frameView.setOnClickListener(new PhotoClickListener(1, photoView, context));
                // loadConfig can give null, for example for an id never configured, and the photo
                // view then keeps its layout defaults.
                if (photoConfig != null) {
                    photoView.applyConfig(photoConfig);
                }
                photoContainer.photoView = photoView;
                photoContainer.addView(photoView);
                return photoContainer;
            }
        }
        return null;
    }

    /**
     * Only items with itemType 5 get a preview, and every other type returns 0. The switch reads
     * info.appWidgetId, which here holds kind ids, including negative ones such as -1000 that have
     * no span or view case. Unknown kind ids fall back to the launcher icon mipmap.
     */
    public static int getPreviewImage(LauncherAppWidgetInfo info) {
        if(info.itemType == 5){
            switch (info.appWidgetId) {
                case 8094:
                    return R.drawable.widget_preview_weather_1_3;
                case 8092:
                    return R.drawable.widget_preview_booster;
                case 8081:
                    return R.drawable.widget_preview_search;
                case -1000:
                    return R.drawable.widget_preview_sys_widget;
                case -1001:
                    return R.drawable.widget_preview_sys_action;
                case -1002:
                    return R.drawable.widget_preview_launcher_action;
                case 8080:
                    return R.drawable.widget_preview_cleaner;
                case 8103:
                    return R.drawable.weather_ic_1;
                case 8095:
                    return R.drawable.widget_preview_s_weather;
                case 8093:
                    return R.drawable.widget_preview_digitalclock;
                case 8096:
                    return R.drawable.widget_preview_google_digitalclock;
                case 8107:
                    return R.drawable.widget_preview_blur_weather;
                case 8102:
                    return R.drawable.clock_ic_1;
                case 8083:
                    return R.drawable.widget_preview_weather;
                case 8090:
                    return R.drawable.clock_preview;
                case 8091:
                    return R.drawable.freestyle_t;
                case 8100:
                    return R.drawable.widget_preview_flipwidget_4x1;
                case 8101:
                    return R.drawable.widget_preview_flipwidget_4x2;
                case 8099:
                    return R.drawable.widget_preview_flipwidget_2x2;

                case 8089:
                    return R.drawable.switcher_preview;

                case 8087:
                    return R.drawable.widget_preview_photo_frame;

                default:
                    return R.mipmap.ic_launcher_home;
            }
        }
        return 0;
    }
}
