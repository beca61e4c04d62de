package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.collection.dalnorio.edit.EditActivity;
import com.mi.launcher.cool.R;

/**
 * What every widget of the collection draws from the settings saved for it in "widget_data_ID":
 * its title, font colour ("font_color", an index of the editor's palette), font style
 * ("font_scan"), transparency ("transparency", 0 to 100) and background ("background", a
 * drawable name; "bg_def" keeps the default). A tap opens the editor on this widget. Subclasses
 * fill the main and second lines and call push.
 */
abstract class CollectionWidget {
    final Context context;
    final int appWidgetId;
    final String type;
    final SharedPreferences prefs;
    final RemoteViews views;
    final int fontColor;
    final TextStyle textStyle;

    CollectionWidget(Context context, int appWidgetId, String type, String widgetName) {
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.type = type;
        this.prefs = StringUtils.getWidgetPreferences("widget_data_", appWidgetId, context, 0);
        this.views = new RemoteViews(context.getPackageName(), R.layout.collection_widget);

        int colorIndex = prefs.getInt("font_color", -1);
        fontColor = colorIndex >= 0 && colorIndex < AppWidgetProviderBase.FONT_COLORS.length
                ? AppWidgetProviderBase.FONT_COLORS[colorIndex] : 0xFFFFFFFF;
        int fontScan = prefs.getInt("font_scan", 0);
        textStyle = fontScan > 0 && fontScan < TextStyle.values().length ? TextStyle.values()[fontScan] : TextStyle.DEFAULT;
        for (int id : new int[]{R.id.widget_title, R.id.widget_main, R.id.widget_sub, R.id.widget_clock}) {
            views.setTextColor(id, fontColor);
        }

        String title = prefs.getString("title", "");
        setText(R.id.widget_title, title);

        int transparency = Math.max(0, Math.min(100, prefs.getInt("transparency", 100)));
        views.setInt(R.id.iv_bg, "setImageAlpha", Math.round(transparency * 255 / 100f));
        String background = prefs.getString("background", "bg_def");
        if (!"bg_def".equals(background)) {
            Bitmap bitmap = AppWidgetProviderBase.loadBackground(context, background);
            if (bitmap != null) {
                views.setImageViewBitmap(R.id.iv_bg, bitmap);
            }
        }

        Intent intent = new Intent(context, EditActivity.class);
        IntentHelper.setActionAndExtra("Update_action_", appWidgetId, intent, "need_update_widget_id", appWidgetId);
        intent.putExtra("widget_name", widgetName);
        intent.putExtra("widget_size", prefs.getString("widget_size", ""));
        intent.putExtra("CATEGORY", type);
        views.setOnClickPendingIntent(R.id.iv_bg, PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /** Shows text in the saved font style, or hides the view when the text is empty. */
    final void setText(int viewId, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            views.setViewVisibility(viewId, View.GONE);
        } else {
            views.setViewVisibility(viewId, View.VISIBLE);
            views.setTextViewText(viewId, TextFormatter.applyStyle(text.toString(), textStyle));
        }
    }

    /** Shows the live clock, with the given 12- and 24-hour formats. */
    final void showClock(String format12, String format24) {
        views.setViewVisibility(R.id.widget_clock, View.VISIBLE);
        views.setCharSequence(R.id.widget_clock, "setFormat12Hour", format12);
        views.setCharSequence(R.id.widget_clock, "setFormat24Hour", format24);
    }

    final void push(AppWidgetManager manager) {
        manager.updateAppWidget(appWidgetId, views);
    }
}
