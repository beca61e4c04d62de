package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.widget.RemoteViews;

import com.collection.dalnorio.edit.EditActivity;
import com.mi.launcher.cool.R;

import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public final class TodoWidgetView extends AppWidgetProviderBase {

    public final RemoteViews views;
    public final int[] bgDrawableIds = {
            R.drawable.todo_1_bg_1,
            R.drawable.todo_2_bg_1,
            R.drawable.todo_3_bg_1,
            R.drawable.todo_4_bg_1,
            R.drawable.todo_5_bg_1,
            R.drawable.todo_6_bg_1,
            R.drawable.todo_7_bg_1,
            R.drawable.todo_8_bg_1,
    };

    public final Context context;
    public final int widgetId;
    public final int todoType;
    public final String background;
    /**
     * Four slots, matching the four text and checkbox views each layout is searched for.
     */
    public final boolean[] checkboxStates = new boolean[4];

    public TodoWidgetView(int widgetId, AppWidgetManager appWidgetManager, Context context, String widgetName) {
        String typeSuffix = widgetName.replace("Todo", "");
        int[] layoutIds = {R.layout.todo_widget_layout_1_preview, R.layout.todo_widget_layout_2,
                R.layout.todo_widget_layout_3_preview,
                R.layout.todo_widget_layout_4, R.layout.todo_widget_layout_5_preview,
                R.layout.todo_widget_layout_6, R.layout.todo_widget_layout_7_preview,
                R.layout.todo_widget_layout_8};
        this.widgetId = widgetId;
        this.context = context;

        if (typeSuffix.isEmpty()) {
            this.todoType = 1;
        } else {
            this.todoType = Integer.parseInt(typeSuffix);
        }

        SharedPreferences sharedPreferences = StringUtils.getPrefs("widget_data_", widgetId, context, 0);
        sharedPreferences.getInt("theme", 0);
        sharedPreferences.getInt("font_color", -1);
        sharedPreferences.getInt("font_scan", 0);
        this.background = sharedPreferences.getString("background", "");

        this.views = new RemoteViews(context.getPackageName(), layoutIds[this.todoType - 1]);

        // Tapping the background opens EditActivity; the intent carries this widget's id along
        // with its name, size and category from preferences.
        Intent intent = new Intent(context, EditActivity.class);
        WidgetHelper.setActionAndExtra("Update_action_", widgetId, intent, "need_update_widget_id", widgetId);
        intent.putExtra("widget_name", "Todo");
        intent.putExtra("widget_size", sharedPreferences.getString("widget_size", ""));
        intent.putExtra("CATEGORY", sharedPreferences.getString("type", ""));
        this.views.setOnClickPendingIntent(R.id.iv_bg, PendingIntent.getActivity(context, 0, intent, 201326592));

        BaseBundle options = appWidgetManager.getAppWidgetOptions(widgetId);
        for (String key : options.keySet()) {
            Object value = options.get(key);
            Objects.toString(value);
        }

        RemoteViews remoteViews = this.views;
        String backgroundName = this.background;
        Context bgContext = this.context;
        // "bg_def" uses the type's default drawable. Any other name is looked up as a drawable and
        // drawn rounded; a name with no resource (identifier 0) leaves the layout's own
        // background.
        if ("bg_def".equals(backgroundName)) {
            remoteViews.setImageViewBitmap(R.id.iv_bg, BitmapUtils2.getBitmap(bgContext, this.bgDrawableIds[this.todoType - 1], R.dimen.dp_0));
        } else {
            int identifier = bgContext.getResources().getIdentifier(backgroundName, "drawable", bgContext.getPackageName());
            if (identifier != 0) {
                remoteViews.setImageViewBitmap(R.id.iv_bg, WidgetHelper.getRoundedBitmap(bgContext, identifier, bgContext, R.dimen.dp_22));
            }
        }

        // Checked states are stored as a JSON array of booleans, and only the first four are read;
        // unparsable JSON is logged and leaves the remaining states false.
        String savedStates = this.context.getSharedPreferences("widget_data_" + this.widgetId, Context.MODE_PRIVATE).getString("edit_todo_checkbox_state", "");
        if (!savedStates.isEmpty()) {
            try {
                JSONArray array = new JSONArray(savedStates);
                for (int index = 0; index < array.length() && index < 4; index++) {
                    this.checkboxStates[index] = array.getBoolean(index);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        int currentWidgetId = this.widgetId;
        Context receiverContext = this.context;
        for (int index = 0; index < 4; index++) {
            // Checkbox views are found by the names checkbox_1 to checkbox_4, so a layout without
            // one of them skips it.
            int checkboxId = receiverContext.getResources().getIdentifier("checkbox_" + (index + 1), "id", receiverContext.getPackageName());
            if (checkboxId != 0) {
                Intent clickIntent = new Intent(receiverContext, CheckboxClickReceiver.class);
                WidgetHelper.setActionAndExtra("ACTION_CHECKBOX_CLICK_", currentWidgetId, clickIntent, "checkbox_index", index);
                clickIntent.putExtra("widget_id", currentWidgetId);
                clickIntent.putExtra("todo_id", this.todoType);
                // The request code is the hash of the widget id and the index, e.g. "7_2" for
                // widget 7's third box, so each checkbox's pending intent gets its own code.
                this.views.setOnClickPendingIntent(checkboxId, PendingIntent.getBroadcast(receiverContext, (currentWidgetId + "_" + index).hashCode(), clickIntent, 201326592));
            }
        }

        int type = this.todoType;
        RemoteViews listViews = this.views;
        Context listContext = this.context;
        SharedPreferences todoPreferences = listContext.getSharedPreferences("widget_data_" + this.widgetId, Context.MODE_PRIVATE);
        // Items are stored as a JSON array of strings; unparsable JSON is logged and leaves the
        // list as parsed so far.
        String todoList = todoPreferences.getString("edit_todo_list", "");
        ArrayList items = new ArrayList();
        if (!todoList.isEmpty()) {
            try {
                JSONArray array = new JSONArray(todoList);
                for (int index = 0; index < array.length(); index++) {
                    items.add(array.getString(index));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String stateList = todoPreferences.getString("edit_todo_checkbox_state", "");
        boolean[] checked = new boolean[4];
        if (!stateList.isEmpty()) {
            try {
                JSONArray array = new JSONArray(stateList);
                for (int index = 0; index < array.length() && index < checked.length; index++) {
                    checked[index] = array.getBoolean(index);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A positive font_scan picks a TextStyle by its position in values(), and a value past the
        // last style falls back to DEFAULT; 0 or less leaves the text unstyled.
        int fontScan = todoPreferences.getInt("font_scan", 0);
        for (int index = 0; index < 4; index++) {
            int textId = listContext.getResources().getIdentifier("text" + (index + 1), "id", listContext.getPackageName());
            if (textId != 0) {
                String text;
                // Slots with no item, or an empty one, show "Please add to-do"; e.g. with two
                // saved items, text1 and text2 show them and text3 and text4 show the prompt.
                if (index < items.size() && !((String) items.get(index)).isEmpty()) {
                    text = (String) items.get(index);
                    if (text != null && !text.isEmpty()) {
                        if (fontScan > 0) {
                            text = TextFormatter.applyStyle(text, (fontScan <= 0 || fontScan >= TextStyle.values().length) ? TextStyle.DEFAULT : TextStyle.values()[fontScan]);
                        }
                    } else {
                        text = "";
                    }
                } else {
                    text = "Please add to-do";
                }
                listViews.setTextViewText(textId, text);
            }
            int checkboxId = listContext.getResources().getIdentifier(StringUtils2.withPrefix(index + 1, "checkbox_"), "id", listContext.getPackageName());
            if (checkboxId != 0) {
                // even layouts reuse the checkbox icons of the preceding odd layout
                if (index < checked.length && checked[index]) {
                    int iconType = type % 2 == 0 ? type - 1 : type;
                    listViews.setImageViewResource(checkboxId, listContext.getResources().getIdentifier(StringUtils2.between(iconType, "todo_", "_did"), "drawable", listContext.getPackageName()));
                } else {
                    int iconType = type % 2 == 0 ? type - 1 : type;
                    listViews.setImageViewResource(checkboxId, listContext.getResources().getIdentifier(StringUtils2.between(iconType, "todo_", "_todo"), "drawable", listContext.getPackageName()));
                }
            }
        }
        // Only types 1 and 2 show a date, formatted in the US locale as month.day and the short
        // weekday name.
        if (type == 1 || type == 2) {
            String dateText = new SimpleDateFormat("MM.dd E", Locale.US).format(new Date());
            int dateIdentifier = listContext.getResources().getIdentifier("date_text", "id", listContext.getPackageName());
            if (dateIdentifier != 0) {
                listViews.setTextViewText(dateIdentifier, dateText);
            }
        }
        // Nothing reaches the home screen until this single update, which carries every setting
        // applied above.
        appWidgetManager.updateAppWidget(widgetId, this.views);
    }
}
