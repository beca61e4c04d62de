/*
 * Tracks the ids of this app's home-screen widgets per provider class and redraws a widget from
 * its saved settings. loadConfig reads one widget's preference file into a WidgetConfig2.
 * updateWidget takes that config and either builds the RemoteViews for a quote widget itself or
 * hands the id to the widget class named by the stored type. reloadWidgetIds rebuilds all eight id
 * lists from AppWidgetManager, submits one background CallableTask per id through refreshWidgets,
 * and then calls saveWidgetIds to store the ids as one comma-joined string. The id lists are
 * shared instance state, and the two methods that rebuild and read them as a whole are
 * synchronized on the registry.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.collection.dalnorio.edit.EditActivity;
import com.collection.dalnorio.widgets.WidgetSetWidget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.request.Request;
import com.mi.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

public final class AppWidgetRegistry {
    public static AppWidgetRegistry instance;

    public final Context context;
    /**
     * Each list holds boxed Integer widget ids for one provider class. reloadWidgetIds is the only
     * shown code that fills them, and it clears them first.
     */
    public final ArrayList squareWidgetIds = new ArrayList();
    public final ArrayList mediumWidgetIds = new ArrayList();
    public final ArrayList smallWidgetIds = new ArrayList();
    public final ArrayList wideWidgetIds = new ArrayList();
    public final ArrayList largeWidgetIds = new ArrayList();
    public final ArrayList tallWidgetIds = new ArrayList();
    public final ArrayList miniWidgetIds = new ArrayList();
    public final ArrayList fullWidgetIds = new ArrayList();

    public AppWidgetRegistry(Context context) {
        // Keeping the application context lets the registry outlive the Activity or service that
        // created it without holding on to that component.
        this.context = context.getApplicationContext();
    }

    /** The settings stored for one widget id ("widget_data_" + id), or null when none are. */
    public static WidgetConfig2 loadConfig(Context context, int mAppWidgetId) {
        WidgetConfig2 widgetConfig;
        SharedPreferences preferences = StringUtils.getWidgetPreferences("widget_data_", mAppWidgetId, context, Context.MODE_PRIVATE);

        // A widget with no saved keys gets no config.
        if (preferences.getAll().isEmpty()) {
            widgetConfig = null;
        } else {
            WidgetConfig2 config = new WidgetConfig2();
            config.title =  preferences.getString("title", "");
            // Preference keys differ from the field names they fill (transparency feeds
            // styleIndex, icon_count feeds columns, theme feeds sizeIndex), so keep the key
            // strings when renaming fields. Each missing key falls back to its own default, for
            // example 7 columns and 3 rows.
            config.styleIndex = preferences.getInt("transparency", 100);
            config.columns = preferences.getInt("icon_count", 7);
            config.rows = preferences.getInt("icon_count_small", 3);
            config.sizeIndex = preferences.getInt("theme", 0);
            config.colorIndex = preferences.getInt("style", 0);
            config.alphaIndex = preferences.getInt("icon_shape", 0);
            // borderIndex and offsetX default to -1 when their keys were never written. The other
            // int settings default to 0 or above.
            config.borderIndex = preferences.getInt("font_color", -1);
            config.offsetX = preferences.getInt("font_scan", -1);
            // Missing string settings fall back to named defaults such as bg_def and border_none
            // rather than to empty strings.
            config.background = preferences.getString("background", "bg_def");
            config.border = preferences.getString("border", "border_none");
            config.lamination = preferences.getString("lamination", "lamination_none");
            config.tag = preferences.getString("target_date", "");
            // countDown defaults to true, while the other boolean flags below default to false.
            config.countDown = preferences.getBoolean("count_down", true);
            config.offsetY = preferences.getInt("event_repeat", 0);
            // An absent type comes back as an empty string, which updateWidget's type switch sends
            // to its default case.
            config.type = preferences.getString("type", "");
            config.photoPath = preferences.getString("url_zip", "");
            // Both photo lists are read with only the context, not with this widget's id or
            // preference file.
            config.photoList = UnsafeCas.loadPhotoList(context);
            config.selectedPhotos = UnsafeCas.loadSelectedPhotos(context);
            // An updateTime of -1 means no update time was ever stored for this widget.
            config.updateTime = preferences.getLong("update_time", -1);
            config.photoSelected = preferences.getBoolean("past_year_enable", false);
            config.selectedEnabled = preferences.getBoolean("selected_enable", false);
            config.calendarEnabled = preferences.getBoolean("calendar", false);

            // spanX is assigned only when the key exists. An absent key leaves whatever value
            // WidgetConfig2 starts with, not the 3 given here.
            if (preferences.contains("difficulty")) {
                config.spanX = preferences.getInt("difficulty", 3);
            }

            // An empty stored string makes Gson return null, so widgetCfg is null for widgets
            // saved without a bean, and readers must check it. Malformed JSON throws
            // JsonSyntaxException out of loadConfig.
            config.widgetCfg = (WidgetCfgBean) new Gson().fromJson(preferences.getString("widget_cfg_bean", ""), new TypeToken<WidgetCfgBean>() {});

            config.note = preferences.getString("icon_title", "");
            config.version = preferences.getInt("icon_max_select", 12);

            // The selected apps are stored as flattened ComponentName strings joined by commas.
            // For example, "com.a/.Main,com.b/.Other" becomes two entries.
            String selectedApps = preferences.getString("icon_selected_apps", "");

            // extras is always a new list, so it is non-null even when no apps were chosen.
            config.extras = new ArrayList<>();
            // An empty string is skipped so that extras stays empty instead of getting an entry
            // parsed from "".
            if (!TextUtils.isEmpty(selectedApps)) {
                String[] components = selectedApps.split(",");
                for (int index = 0; index < components.length; index++) {
                    // unflattenFromString returns null for a piece without a slash, and that null
                    // is added to extras unchanged.
                    config.extras.add(ComponentName.unflattenFromString(components[index]));
                }
            }

            config.label = preferences.getString("icon_filter_pkgs", "");

            widgetConfig = config;
        }
        return widgetConfig;
    }

    /**
     * Redraws one widget from its stored config. A widget with no stored settings is left
     * untouched.
     */
    public static void updateWidget(Context context, int mAppWidgetId) {
        WidgetConfig2 widgetConfig;
        // The manager is fetched before the config is checked. It is the one passed to the
        // handlers that take it and used for the quote update.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        int editMode = EditActivity.editMode;
        widgetConfig = loadConfig(context, mAppWidgetId);
        Objects.toString(widgetConfig);

        // The quote check looks for the lowercase text "quote" anywhere in the type. So
        // "quote_6_2x2" is drawn in this branch, while "Quote1" to "Quote3" fail the check and
        // reach QuoteWidgetUpdater in the switch below.
        if (widgetConfig != null) {
            // Quote widgets are drawn here directly; other types delegate to their widget classes
            boolean isQuote = widgetConfig.type.contains("Quote".replace("Q", "q"));
            String type = widgetConfig.type;
            if (isQuote) {
                // photoPath holds the url_zip setting, and loadPreview receives it together with
                // the type.
                String uri = widgetConfig.photoPath;
                WidgetCfgBean bean = widgetConfig.widgetCfg;

                // The widget size is read again from the same preference file, because loadConfig
                // does not copy it into the config.
                String widgetSize = StringUtils.getWidgetPreferences("widget_data_", mAppWidgetId, context, Context.MODE_PRIVATE).getString("widget_size", "");

                RemoteViews remoteViews;

                // Only the exact size "4x2" selects the large layout. Any other value, including
                // an empty or missing one, gets the small layout.
                if (TextUtils.equals(widgetSize, "4x2")) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_well_known_widget_large);
                } else {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_well_known_widget_small);
                }

                // A stored photo path wins over the bean's preview image. With neither, no picture
                // bitmap is set, but the click intent is still attached and the widget is still
                // updated.
                if (!TextUtils.isEmpty(uri)) {
                    // Types containing quote_6_ or quote_12_ get the dp_12 corner radius, and all
                    // others get dp_20. For example, quote_12_4x2 is rounded with dp_12.
                    if (type.contains("quote_6_") || type.contains("quote_12_")) {
                        HashMap requestMap = Request.requestMap;
                        remoteViews.setImageViewBitmap(R.id.picture, ListUtil.roundCorners(R.dimen.dp_12, context, Request.Companion.loadPreview(context, type, uri)));
                    } else {
                        HashMap requestMap = Request.requestMap;
                        remoteViews.setImageViewBitmap(R.id.picture, ListUtil.roundCorners(R.dimen.dp_20, context, Request.Companion.loadPreview(context, type, uri)));
                    }
                } else if (bean != null && bean.getPreview_name() != null) {
                    // Here the bean type must equal quote_6_2x2 or quote_12_4x2 exactly to get
                    // dp_12, whereas the photo branch above matches by substring. So a type such
                    // as quote_6_4x2 gets dp_20 here but dp_12 there.
                    int cornerDimen = !TextUtils.equals(bean.getType(), "quote_6_2x2")
                            && !TextUtils.equals(bean.getType(), "quote_12_4x2") ? R.dimen.dp_20 : R.dimen.dp_12;
                    HashMap requestMap = Request.requestMap;
                    remoteViews.setImageViewBitmap(R.id.picture, ListUtil.roundCorners(cornerDimen, context, Request.Companion.loadPreview(context, bean.getPreview_name(), bean.getPreview())));
                }
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context.getPackageName(), "com.collection.dalnorio.edit.EditActivity"));
                // PendingIntents with the same request code are matched by action and component,
                // not by extras. Putting the widget id in the action keeps each widget's click
                // intent separate; without it, FLAG_UPDATE_CURRENT would let the last widget's
                // extras replace every other widget's.
                intent.setAction("Update_action_" + mAppWidgetId);
                intent.putExtra("need_update_widget_id", mAppWidgetId);
                intent.putExtra("widget_name", "Quote");
                intent.putExtra("widget_size", widgetSize);
                intent.putExtra("CATEGORY", type);
                // Each update replaces the stored extras, and senders cannot fill in the intent.
                remoteViews.setOnClickPendingIntent(R.id.picture, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                // Quote widgets return here, so they never reach the type switch below.
                appWidgetManager.updateAppWidget(mAppWidgetId, remoteViews);
                return;
            }

            // The switch matches the type exactly, and each case creates the handler object for
            // its family and then drops it. A type that is not listed, such as an empty one,
            // reaches default and leaves the widget as it was.
            switch (type) {
                case "Music1":
                case "Music2":
                case "Music3":
                case "Music4":
                case "Music5":
                case "Music6":
                case "Music7":
                case "Music8":
                    // All eight music variants share one class, which gets the full type string to
                    // tell them apart.
                    new MusicWidget(mAppWidgetId, appWidgetManager, context, widgetConfig.type);
                    return;
                // Each X-Panel case passes a literal equal to the matched type, so it behaves the
                // same as passing widgetConfig.type.
                case "X-Panel1":
                    XPanelWidget.updateWidget(mAppWidgetId, appWidgetManager, context, "X-Panel1");
                    return;
                case "X-Panel2":
                    XPanelWidget.updateWidget(mAppWidgetId, appWidgetManager, context, "X-Panel2");
                    return;
                case "X-Panel3":
                    XPanelWidget.updateWidget(mAppWidgetId, appWidgetManager, context, "X-Panel3");
                    return;
                case "X-Panel4":
                    XPanelWidget.updateWidget(mAppWidgetId, appWidgetManager, context, "X-Panel4");
                    return;
                case "X-Panel5":
                    XPanelWidget.updateWidget(mAppWidgetId, appWidgetManager, context, "X-Panel5");
                    return;
                case "X-Panel6":
                    XPanelWidget.updateWidget(mAppWidgetId, appWidgetManager, context, "X-Panel6");
                    return;
                case "X-Panel7":
                    XPanelWidget.updateWidget(mAppWidgetId, appWidgetManager, context, "X-Panel7");
                    return;
                case "X-Panel8":
                    XPanelWidget.updateWidget(mAppWidgetId, appWidgetManager, context, "X-Panel8");
                    return;
                case "Calendar10":
                case "Calendar1":
                case "Calendar2":
                case "Calendar3":
                case "Calendar4":
                case "Calendar5":
                case "Calendar6":
                case "Calendar7":
                case "Calendar8":
                case "Calendar9":
                    new CalendarWidget(mAppWidgetId, appWidgetManager, context, widgetConfig.type);
                    return;
                case "Quote1":
                case "Quote2":
                case "Quote3":
                    new QuoteWidgetUpdater(mAppWidgetId, appWidgetManager, context, widgetConfig.type);
                    return;
                case "Time10":
                case "Time11":
                case "Time12":
                case "Time13":
                case "Time14":
                case "Time15":
                case "Time16":
                case "Time1":
                case "Time2":
                case "Time3":
                case "Time4":
                case "Time5":
                case "Time6":
                case "Time7":
                case "Time8":
                case "Time9":
                    // Sixteen time styles share TimeWidget and are told apart only by the type
                    // string.
                    new TimeWidget(mAppWidgetId, appWidgetManager, context, widgetConfig.type);
                    return;
                case "RollDice1":
                    // RollDice1 uses the three-argument GifDiceWidgetProvider constructor with no
                    // type or bean, unlike the GIF cases further down.
                    new GifDiceWidgetProvider(context, appWidgetManager, mAppWidgetId);
                    return;
                case "RollPhoto":
                    WidgetConfig2 config = widgetConfig;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(config.updateTime);

                    Calendar calendar2 = Calendar.getInstance();

                    if (calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)) {
                        calendar.get(Calendar.DAY_OF_YEAR);
                        calendar2.get(Calendar.DAY_OF_YEAR);
                    }

                    // The photo widget receives the two photo lists that loadConfig read through
                    // UnsafeCas, not any setting from this widget's own file.
                    new PhotoWidget(context, appWidgetManager, mAppWidgetId, widgetConfig.photoList, widgetConfig.selectedPhotos);
                    return;
                // Each clock case passes its own literal, equal to the matched type, so a new
                // clock style needs a new case here.
                case "Clock10":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock10");
                    return;
                case "Clock11":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock11");
                    return;
                case "Clock12":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock12");
                    return;
                case "Clock13":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock13");
                    return;
                case "Clock14":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock14");
                    return;
                case "Clock15":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock15");
                    return;
                case "Clock16":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock16");
                    return;
                case "Clock17":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock17");
                    return;
                case "Clock18":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock18");
                    return;
                case "Clock19":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock19");
                    return;
                case "Clock20":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock20");
                    return;
                case "Clock21":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock21");
                    return;
                case "Clock22":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock22");
                    return;
                case "Clock23":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock23");
                    return;
                case "Clock24":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock24");
                    return;
                case "Clock25":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock25");
                    return;
                case "Clock26":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock26");
                    return;
                case "Clock27":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock27");
                    return;
                case "Clock28":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock28");
                    return;
                case "Clock29":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock29");
                    return;
                case "Clock30":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock30");
                    return;
                case "Clock31":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock31");
                    return;
                case "Clock32":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock32");
                    return;
                case "Clock33":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock33");
                    return;
                case "Clock34":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock34");
                    return;
                case "Clock35":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock35");
                    return;
                case "Clock36":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock36");
                    return;
                case "Clock37":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock37");
                    return;
                case "Clock38":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock38");
                    return;
                case "Clock39":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock39");
                    return;
                case "Clock1":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock1");
                    return;
                case "Clock2":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock2");
                    return;
                case "Clock3":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock3");
                    return;
                case "Clock4":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock4");
                    return;
                case "Clock5":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock5");
                    return;
                case "Clock6":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock6");
                    return;
                case "Clock7":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock7");
                    return;
                case "Clock8":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock8");
                    return;
                case "Clock9":
                    new ClockWidget(mAppWidgetId, appWidgetManager, context, "Clock9");
                    return;
                case "Usage1":
                case "Usage2":
                case "Usage3":
                case "Usage4":
                    new UsageWidget(mAppWidgetId, appWidgetManager, context, widgetConfig.type);
                    return;
                case "HuaRongRoad1":
                    new HuaRongWidget(context, appWidgetManager, mAppWidgetId);
                    return;
                case "Shortcut10":
                case "Shortcut11":
                case "Shortcut12":
                case "Shortcut1":
                case "Shortcut2":
                case "Shortcut3":
                case "Shortcut4":
                case "Shortcut5":
                case "Shortcut6":
                case "Shortcut7":
                case "Shortcut8":
                case "Shortcut9":
                    new ShortcutWidget(mAppWidgetId, appWidgetManager, context, widgetConfig.type);
                    return;
                case "Weather1":
                case "Weather10":
                case "Weather2":
                case "Weather3":
                case "Weather4":
                case "Weather5":
                case "Weather6":
                case "Weather7":
                case "Weather8":
                case "Weather9":
                    new WeatherWidget2(mAppWidgetId, appWidgetManager, context, widgetConfig.type);
                    return;
                case "Battery_10":
                case "Battery_11":
                case "Battery_12":
                case "Battery_13":
                case "Battery_14":
                case "Battery_15":
                case "Battery_1":
                case "Battery_2":
                case "Battery_3":
                case "Battery_4":
                case "Battery_5":
                case "Battery_6":
                case "Battery_7":
                case "Battery_8":
                case "Battery_9":
                    // Fifteen battery styles, whose names use an underscore unlike the other
                    // families, all go to BatteryWidget.
                    new BatteryWidget(mAppWidgetId, appWidgetManager, context, widgetConfig.type);
                    return;
                case "GIF1":
                case "GIF10":
                case "GIF11":
                case "GIF12":
                case "GIF2":
                case "GIF3":
                case "GIF4":
                case "GIF5":
                case "GIF6":
                case "GIF7":
                case "GIF8":
                case "GIF9":
                    // GIF widgets also get the stored WidgetCfgBean, which is null when no bean
                    // JSON was saved.
                    new GifDiceWidgetProvider(context, appWidgetManager, mAppWidgetId, widgetConfig.type, widgetConfig.widgetCfg);
                    return;
                case "Todo1":
                case "Todo2":
                case "Todo3":
                case "Todo4":
                case "Todo5":
                case "Todo6":
                case "Todo7":
                case "Todo8":
                    new TodoWidgetView(mAppWidgetId, appWidgetManager, context, widgetConfig.type);
                    return;
                case "DigitalWheel1":
                    new DigitalWheelWidget(context, appWidgetManager, mAppWidgetId);
                    return;
                case "WidgetSet10":
                case "WidgetSet1":
                case "WidgetSet2":
                case "WidgetSet3":
                case "WidgetSet4":
                case "WidgetSet5":
                case "WidgetSet6":
                case "WidgetSet7":
                case "WidgetSet8":
                case "WidgetSet9":
                    new WidgetSetWidget(mAppWidgetId, appWidgetManager, context, widgetConfig.type);
                    return;
                case "CountDown1":
                case "CountDown2":
                case "CountDown3":
                case "CountDown4":
                case "CountDown5":
                case "CountDown6":
                case "CountDown7":
                case "CountDown8":
                case "CountDown9":
                    // CountDownWidget and FrameWidget are built without the AppWidgetManager that
                    // several other handlers receive.
                    new CountDownWidget(context, mAppWidgetId, widgetConfig.type);
                    return;
                case "Frame10":
                case "Frame11":
                case "Frame12":
                case "Frame13":
                case "Frame14":
                case "Frame15":
                case "Frame16":
                case "Frame17":
                case "Frame18":
                case "Frame19":
                case "Frame1":
                case "Frame20":
                case "Frame21":
                case "Frame22":
                case "Frame23":
                case "Frame24":
                case "Frame25":
                case "Frame26":
                case "Frame27":
                case "Frame28":
                case "Frame29":
                case "Frame2":
                case "Frame30":
                case "Frame3":
                case "Frame4":
                case "Frame5":
                case "Frame6":
                case "Frame7":
                case "Frame8":
                case "Frame9":
                    // Thirty frame styles, Frame1 to Frame30, all go to FrameWidget with the type
                    // string.
                    new FrameWidget(context, mAppWidgetId, widgetConfig.type);
                    return;
                case "CoinToss1":
                    new CoinTossWidget(context, appWidgetManager, mAppWidgetId);
                    return;
                case "SuperFolder10":
                case "SuperFolder11":
                case "SuperFolder12":
                case "SuperFolder1":
                case "SuperFolder2":
                case "SuperFolder3":
                case "SuperFolder4":
                case "SuperFolder5":
                case "SuperFolder6":
                case "SuperFolder7":
                case "SuperFolder8":
                case "SuperFolder9":
                    // Twelve folder styles share FolderWidget, and each receives the full type
                    // string.
                    new FolderWidget(mAppWidgetId, appWidgetManager, context, widgetConfig.type);
                    return;
                default:
                    return;
            }

        }
    }

    /**
     * Only the square, wide, large, tall, mini and full lists are written, in that order. Small
     * and medium ids are not part of the saved string.
     */
    public final synchronized void saveWidgetIds() {
        StringBuilder sb = new StringBuilder();
        Iterator it = this.squareWidgetIds.iterator();

        while (it.hasNext()) {
            sb.append(((Integer) it.next()).intValue());
            sb.append(",");
        }

        Iterator it2 = this.wideWidgetIds.iterator();
        while (it2.hasNext()) {
            sb.append(((Integer) it2.next()).intValue());
            sb.append(",");
        }

        Iterator it3 = this.largeWidgetIds.iterator();
        while (it3.hasNext()) {
            sb.append(((Integer) it3.next()).intValue());
            sb.append(",");
        }

        Iterator it4 = this.tallWidgetIds.iterator();
        while (it4.hasNext()) {
            sb.append(((Integer) it4.next()).intValue());
            sb.append(",");
        }

        Iterator it5 = this.miniWidgetIds.iterator();
        while (it5.hasNext()) {
            sb.append(((Integer) it5.next()).intValue());
            sb.append(",");
        }

        Iterator it6 = this.fullWidgetIds.iterator();
        while (it6.hasNext()) {
            sb.append(((Integer) it6.next()).intValue());
            sb.append(",");
        }

        // Every id is followed by a comma, so the last comma is cut here. For example, square [5]
        // and wide [9, 12] give "5,9,12," and are stored as "5,9,12". With all lists empty, an
        // empty string is stored.
        String savedIds = sb.toString();
        if (savedIds.endsWith(",")) {
            savedIds = savedIds.substring(0, savedIds.length() - 1);
        }

        // The joined ids go to the WidgetConfigPreferences file under savedWidgetId and replace
        // the previous value.
        SharedPreferences.Editor editor = this.context.getSharedPreferences("WidgetConfigPreferences", Context.MODE_PRIVATE).edit();

        editor.putString("savedWidgetId", savedIds);
        // apply writes to disk in the background and does not report failure.
        editor.apply();
    }

    /**
     * Rebuilds every id list from the live widgets, queues a refresh for each id and saves the
     * result. Because it is synchronized, it cannot interleave with saveWidgetIds on another
     * thread.
     */
    public final synchronized void reloadWidgetIds() {
        // Clearing first drops the ids of widgets that have since been removed, so each list ends
        // up matching AppWidgetManager exactly.
        this.squareWidgetIds.clear();
        this.smallWidgetIds.clear();
        this.mediumWidgetIds.clear();
        this.wideWidgetIds.clear();
        this.largeWidgetIds.clear();
        this.tallWidgetIds.clear();
        this.miniWidgetIds.clear();
        this.fullWidgetIds.clear();

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.context);

        // getAppWidgetIds returns only the ids bound to the given provider class, so each list
        // gets the widgets of one provider.
        int[] squareIds = appWidgetManager.getAppWidgetIds(new ComponentName(this.context, SquareWidgetProvider.class));

        for (int widgetId : squareIds) {
            this.squareWidgetIds.add(widgetId);
        }

        int[] mediumIds = appWidgetManager.getAppWidgetIds(new ComponentName(this.context, MediumWidgetProvider.class));

        for (int widgetId : mediumIds) {
            this.mediumWidgetIds.add(widgetId);
        }

        int[] smallIds = appWidgetManager.getAppWidgetIds(new ComponentName(this.context, SmallWidgetProvider.class));

        for (int widgetId : smallIds) {
            this.smallWidgetIds.add(widgetId);
        }

        int[] wideIds = appWidgetManager.getAppWidgetIds(new ComponentName(this.context, WideWidgetProvider.class));

        for (int widgetId : wideIds) {
            this.wideWidgetIds.add(widgetId);
        }

        int[] largeIds = appWidgetManager.getAppWidgetIds(new ComponentName(this.context, LargeWidgetProvider.class));

        for (int widgetId : largeIds) {
            this.largeWidgetIds.add(widgetId);
        }

        int[] tallIds = appWidgetManager.getAppWidgetIds(new ComponentName(this.context, TallWidgetProvider.class));

        for (int widgetId : tallIds) {
            this.tallWidgetIds.add(widgetId);
        }

        int[] miniIds = appWidgetManager.getAppWidgetIds(new ComponentName(this.context, MiniWidgetProvider.class));

        for (int widgetId : miniIds) {
            this.miniWidgetIds.add(widgetId);
        }

        int[] fullIds = appWidgetManager.getAppWidgetIds(new ComponentName(this.context, FullWidgetProvider.class));

        for (int widgetId : fullIds) {
            this.fullWidgetIds.add(widgetId);
        }

        // Refreshes are only submitted here and run later on the thread pool, so saveWidgetIds
        // below can run before any of them finishes.
        refreshWidgets(this.squareWidgetIds);
        refreshWidgets(this.mediumWidgetIds);
        refreshWidgets(this.smallWidgetIds);
        refreshWidgets(this.mediumWidgetIds);
        refreshWidgets(this.wideWidgetIds);
        refreshWidgets(this.largeWidgetIds);
        refreshWidgets(this.tallWidgetIds);
        refreshWidgets(this.miniWidgetIds);
        refreshWidgets(this.fullWidgetIds);
        saveWidgetIds();
    }

    /**
     * Queues one CallableTask per id and passes this registry along. The list must hold only
     * Integer values, since each element is unboxed.
     */
    public final void refreshWidgets(ArrayList widgetIds) {

        for (int i = 0; i < widgetIds.size(); i++) {
            final int widgetId = (Integer) widgetIds.get(i);

            // The Future returned by submit is dropped, so an exception thrown inside a task is
            // held in it and never reported here.
            BackgroundExecutor.THREAD_POOL.submit(new CallableTask(this, widgetId));
        }
    }
}
