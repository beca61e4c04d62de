package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A tap on a to-do widget's checkbox: flips that item's state in the widget's
 * "edit_todo_checkbox_state" and redraws the widget.
 */
public class CheckboxClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int widgetId = intent.getIntExtra("widget_id", -1);
        int index = intent.getIntExtra("checkbox_index", -1);
        int todoId = intent.getIntExtra("todo_id", 1);
        if (widgetId <= 0 || index < 0 || index >= 4) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("widget_data_" + widgetId, 0);
        boolean[] states = new boolean[4];
        try {
            JSONArray saved = new JSONArray(prefs.getString("edit_todo_checkbox_state", "[]"));
            for (int i = 0; i < saved.length() && i < 4; i++) {
                states[i] = saved.getBoolean(i);
            }
        } catch (JSONException e) {
            // a damaged list starts again unchecked
        }
        states[index] = !states[index];
        JSONArray array = new JSONArray();
        for (boolean state : states) {
            array.put(state);
        }
        prefs.edit().putString("edit_todo_checkbox_state", array.toString()).commit();
        new TodoWidgetView(widgetId, AppWidgetManager.getInstance(context), context, "Todo" + todoId);
    }
}
