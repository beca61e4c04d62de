package com.collection.dalnorio.edit;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.collection.dalnorio.BaseActivity;
import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppWidgetRegistry;
import unnamed.BroadcastDispatchReceiver;
import unnamed.CoroutineLauncher;
import unnamed.ItemDataSource;
import unnamed.MediumWidgetProvider;
import unnamed.MultiTypeAdapter;
import unnamed.ResourceUtils;
import unnamed.SquareWidgetProvider;
import unnamed.WideWidgetProvider;
import unnamed.WidgetConfig2;
import unnamed.WidgetConfigStore;
import unnamed.WidgetItem;

/**
 * The widget editor that the collection's widgets open when tapped: the sections of the widget's
 * kind (EditDynamicFragment), each saving what it changes; Save stores the whole config. Also the
 * editor's shared state that the widgets and sections read.
 */
public class EditActivity extends BaseActivity implements ItemDataSource {
    /** How the editor was opened: 0 for a new widget from the collection. */
    public static int editMode;

    /** The style number of the widget being edited. */
    public int widgetStyle;

    /** The widget being edited; its config is saved under "widget_data_" and this id. */
    public int appWidgetId;

    /** The category of the widget being edited, e.g. "Clock". */
    public String category;

    /** The preview pages of the category and the one shown. */
    public final ArrayList pages = new ArrayList();
    public int currentPage;

    /** The widgets previewed in the editor. */
    public final ArrayList widgetList = new ArrayList();

    /** What the previews draw with: the editor's state and the config being edited. */
    public Object editState;
    public Object editConfig;

    /** The config being edited. */
    public WidgetConfig2 config;

    /** Most apps a widget's app slots take (the eight cells of the app widgets). */
    public static int maxItems = 8;

    /** The apps the editor offers for the widget's slots, as last loaded. */
    public final ArrayList appItems = new ArrayList();

    /** The config a pin request saves, and the sections fragment that edits it. */
    public WidgetConfig2 widgetConfig;
    public EditDynamicFragment dynamicFragment;

    /** Whether the live effect service of the edited widget runs (its button says so). */
    public boolean effectServiceRunning;
    public final Binding binding = new Binding();
    private final BroadcastDispatchReceiver pinReceiver = new BroadcastDispatchReceiver(6, this);

    /** The editor's views that other classes update. */
    public static final class Binding {
        public TextView effectSwitchButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_widget);
        // From the collection: "widget_type" and "category"; from a placed widget: its id
        // ("need_update_widget_id"), "widget_name" and its type under "CATEGORY".
        appWidgetId = getIntent().getIntExtra("need_update_widget_id",
                getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        String type = getIntent().getStringExtra("widget_type");
        if (type == null) {
            type = getIntent().getStringExtra("CATEGORY");
        }
        category = getIntent().getStringExtra("category");
        if (category == null) {
            category = categoryOf(type);
        }
        // A placed widget is edited from what it stored.
        WidgetConfig2 stored = appWidgetId > 0 ? AppWidgetRegistry.loadConfig(this, appWidgetId) : null;
        config = stored != null ? stored : new WidgetConfig2();
        config.type = type;
        config.widgetType = config.type;
        config.items.addAll(Arrays.asList(sectionsOf(category)));
        editConfig = config;
        EditDynamicFragment fragment = new EditDynamicFragment();
        fragment.widgetConfig = config;
        fragment.dataSource = this;
        dynamicFragment = fragment;
        binding.effectSwitchButton = findViewById(R.id.effect_switch_button);
        showPreview();
        getSupportFragmentManager().beginTransaction().replace(R.id.edit_container, fragment).commitNow();
        // A new widget is saved once the home screen has placed it (BroadcastDispatchReceiver kind 6).
        CoroutineLauncher.registerReceiver(this, pinReceiver, new IntentFilter("REQUEST_PIN_WIDGET_ACTION"), Context.RECEIVER_NOT_EXPORTED);
        findViewById(R.id.edit_save).setOnClickListener(v -> {
            if (appWidgetId > 0) {
                saveWidget();
                setResult(RESULT_OK);
                finish();
            } else if (!com.mi.launcher.Utilities.ATLEAST_OREO || !AppWidgetManager.getInstance(this).requestPinAppWidget(
                    new ComponentName(this, providerOf(config.type)), null, PendingIntent.getBroadcast(this, 0,
                            new Intent("REQUEST_PIN_WIDGET_ACTION").setPackage(getPackageName()),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE))) {
                ResourceUtils.makeToast(this, R.string.save_tip, 1).show();
            }
        });
        // Leaves the editor as the back key does, without the save answer (ClickDispatcher3 kind 7).
        findViewById(R.id.edit_back).setOnClickListener(new unnamed.ClickDispatcher3(7, this));
    }

    /**
     * The preview above the sections: the widget being edited (its style, and its size: the
     * placed widget's "widget_size", else the style's), drawn by MultiTypeAdapter kind 3.
     */
    private void showPreview() {
        WidgetItem item = new WidgetItem();
        item.type = config.type;
        item.sizeKey = getIntent().getStringExtra("widget_size");
        if (android.text.TextUtils.isEmpty(item.sizeKey)) {
            item.sizeKey = WIDE_STYLES.contains(config.type) ? "4x2" : "4x1".equals(category) ? "4x1" : "2x2";
        }
        widgetList.add(item);
        RecyclerView preview = findViewById(R.id.edit_preview);
        preview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        preview.setAdapter(new MultiTypeAdapter(3, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(pinReceiver);
    }

    /** The collection's provider of the style's size: 4x2 for the wide styles, 4x1 for the "4x1" ones, else 2x2. */
    static Class<?> providerOf(String type) {
        return WIDE_STYLES.contains(type) ? MediumWidgetProvider.class
                : "4x1".equals(categoryOf(type)) ? WideWidgetProvider.class : SquareWidgetProvider.class;
    }

    /** The clock and weather styles drawn 4x2; the others of those categories are 2x2. */
    private static final java.util.List<String> WIDE_STYLES = Arrays.asList("Weather5", "Weather6", "Clock7", "Clock8");

    /**
     * Adds a config for each clock and weather style of the size ("4x2": the wide ones, any other
     * size the 2x2 ones), in the collection's order.
     */
    public static void addWidgetStyles(String size, ArrayList<WidgetConfig2> configs) {
        boolean wide = "4x2".equals(size);
        for (String category : new String[]{"Clock", "Weather"}) {
            for (String type : WidgetConfig2.CATEGORY_TABLE.get(category)) {
                if (wide == WIDE_STYLES.contains(type)) {
                    WidgetConfig2 config = new WidgetConfig2();
                    config.type = type;
                    config.spanX = wide ? 4 : 2;
                    configs.add(config);
                }
            }
        }
    }

    /** As addWidgetStyles; the caller then picks the config of its theme among them. */
    public static void collectWidgetConfigs(ArrayList<WidgetConfig2> configs, String size, String theme) {
        addWidgetStyles(size, configs);
    }

    /**
     * Adds a config for each clock style of the size ("4x2": the wide ones, any other size the
     * 2x2 ones), in the collection's order; the launcher's clock widget then picks the one of its
     * theme among them.
     */
    public static void loadClockWidgets(ArrayList<WidgetConfig2> configs, String size, String theme) {
        boolean wide = "4x2".equals(size);
        for (String type : WidgetConfig2.CATEGORY_TABLE.get("Clock")) {
            if (wide == WIDE_STYLES.contains(type)) {
                WidgetConfig2 config = new WidgetConfig2();
                config.type = type;
                config.spanX = wide ? 4 : 2;
                configs.add(config);
            }
        }
    }

    /** The collection category whose styles include the type, or null. */
    public static String categoryOf(String type) {
        if (type == null) {
            return null;
        }
        for (java.util.Map.Entry<String, String[]> entry : WidgetConfig2.CATEGORY_TABLE.entrySet()) {
            if (Arrays.asList(entry.getValue()).contains(type)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** The editor sections (EditDynamicFragment keys) a widget of the category offers. */
    public static String[] sectionsOf(String category) {
        if (category == null) {
            return new String[]{"transparency"};
        }
        switch (category) {
            case "Clock":
            case "4x1":
                return new String[]{"font_color", "font_scan", "transparency"};
            case "Calendar":
                return new String[]{"calendar", "font_color", "transparency"};
            case "Countdown":
                return new String[]{"title", "target_date", "event_repeat", "font_color"};
            case "Weather":
                return new String[]{"position", "font_color", "transparency"};
            case "Frame":
                return new String[]{"photo", "border", "lamination"};
            case "Todo":
                return new String[]{"title", "edit_todo", "font_color"};
            case "Quote":
                return new String[]{"title", "font_color", "background"};
            case "Shortcut":
            case "SuperFolder":
                return new String[]{"icon", "icon_count", "title"};
            case "Island":
                return new String[]{"permission", "island_color", "shape", "function"};
            case "Battery":
            case "X-Panel":
            case "WidgetSet":
                return new String[]{"style", "font_color", "transparency"};
            case "Game":
                return new String[]{"diffcult_game"};
            default:
                return new String[]{"transparency"};
        }
    }

    /** Replaces the offered apps with the loaded ones, at most maxItems of them. */
    public void setItems(ArrayList items) {
        appItems.clear();
        for (int i = 0; i < items.size() && i < maxItems; i++) {
            appItems.add(items.get(i));
        }
    }

    /** Saves the config of the pinned widget (widgetConfig, else the one being edited) and redraws the widget. */
    public void saveWidget() {
        getConfigStore().update(widgetConfig != null ? widgetConfig : config);
        AppWidgetRegistry.updateWidget(this, appWidgetId);
    }

    /** Drops the previews and the editing state once the editor is done. */
    public void cleanUp() {
        widgetList.clear();
        pages.clear();
        editState = null;
    }

    @Override
    public WidgetConfigStore getConfigStore() {
        return new WidgetConfigStore(this, appWidgetId);
    }
}
