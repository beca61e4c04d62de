/*
 * App widget that shows a number from 0 to 100 and rolls a new one when tapped, keeping its state
 * per widget id in preferences named from "widget_data_" and the id. A tap sends a broadcast whose
 * action starts with ACTION_DIGITAL_WHEEL_CLICK_; onReceive then stores is_animating as true and
 * redraws. While animating, updateWidget shows the flipper, posts four frame runnables 90 ms apart
 * and a delayed task at 360 ms. An ACTION_ANIMATION_END broadcast stores a fresh number, clears
 * the flag and redraws with the text shown. onDeleted empties the preferences of removed widgets.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import com.mi.launcher.cool.R;

public final class DigitalWheelWidget extends AppWidgetProviderBase {
    public String background;
    public final Context context;

    public DigitalWheelWidget() {
        this.context = null;
    }

    public DigitalWheelWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        this.context = context;
        updateWidget(context, appWidgetManager, appWidgetId);
    }

    public final void updateWidget(Context ctx, AppWidgetManager appWidgetManager, int appWidgetId) {
        SharedPreferences preferences = StringUtils.getPreferences("widget_data_", appWidgetId, ctx, Context.MODE_PRIVATE);
        // A missing background falls back to bg_def, which is drawn as bg_3 further down.
        background = preferences.getString("background", "bg_def");
        RemoteViews remoteViews = new RemoteViews(ctx.getPackageName(), R.layout.digital_wheel_widget);
        boolean isAnimating = preferences.getBoolean("is_animating", false);
        // Math.random() is in [0, 1), so times 101 truncated gives 0 to 100; when no number is
        // stored yet this random value is only displayed, not saved.
        int luckyNumber = preferences.getInt("lucky_number", (int) (Math.random() * 101.0d));
        if (isAnimating) {
            remoteViews.setViewVisibility(R.id.wheel_text, View.GONE);
            remoteViews.setViewVisibility(R.id.view_flipper, View.VISIBLE);
            remoteViews.setDisplayedChild(R.id.view_flipper, 0);
            Handler handler = new Handler(Looper.getMainLooper());
            // Frames are posted at 0, 90, 180 and 270 ms on the main looper, each pushing its own
            // frame for this widget id.
            for (int frame = 0; frame < 4; frame++) {
                handler.postDelayed(new WheelFrameRunnable(remoteViews, frame, appWidgetManager, appWidgetId), frame * 90);
            }
            // 360 ms is four frames of 90 ms, so this task runs just after the last frame has been
            // posted.
            handler.postDelayed(new WidgetDelayedTask(appWidgetId, 0, ctx), 360L);
        } else {
            remoteViews.setViewVisibility(R.id.wheel_text, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.view_flipper, View.GONE);
            remoteViews.setTextViewText(R.id.wheel_text, String.valueOf(luckyNumber));
        }
        Intent intent = new Intent(ctx, DigitalWheelWidget.class);
        // onReceive matches clicks by the action prefix and reads the widget id from
        // EXTRA_APPWIDGET_ID, so both must be set here for a tap to be handled.
        IntentHelper.setActionAndExtra("ACTION_DIGITAL_WHEEL_CLICK_", appWidgetId, intent, AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Using the widget id as request code gives each widget its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes the extras of one that already exists.
        remoteViews.setOnClickPendingIntent(R.id.widget_container, PendingIntent.getBroadcast(ctx, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // "bg_def" maps to the drawable "bg_3". Any other stored value is used directly as a
        // drawable name. This looks up through ctx.
        remoteViews.setImageViewBitmap(R.id.wheel_bg, BitmapUtils.drawableToBitmap(
                "bg_def".equals(background) ? getDrawableByName(ctx, "bg_3") : getDrawableByName(ctx, background), null));
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            // Each removed widget's preferences are cleared, so a later widget reusing that id
            // starts without a stored number or background.
            SharedPreferences.Editor edit = context.getSharedPreferences("widget_data_" + appWidgetId, Context.MODE_PRIVATE).edit();
            edit.clear();
            edit.apply();
        }
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        super.onReceive(ctx, intent);
        if (intent.getAction() != null && intent.getAction().startsWith("ACTION_DIGITAL_WHEEL_CLICK_")) {
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            // Ids of 0 or less, including the -1 default for a missing extra, are ignored.
            if (appWidgetId > 0) {
                SharedPreferences.Editor editor = ctx.getSharedPreferences("widget_data_" + appWidgetId, Context.MODE_PRIVATE).edit();
                editor.putBoolean("is_animating", true);
                editor.apply();
                updateWidget(ctx, AppWidgetManager.getInstance(ctx), appWidgetId);
            }
        } else if ("com.collection.dalnorio.ACTION_ANIMATION_END".equals(intent.getAction())) {
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            if (appWidgetId > 0) {
                SharedPreferences preferences = StringUtils.getPreferences("widget_data_", appWidgetId, ctx, Context.MODE_PRIVATE);
                // The new number and the cleared flag are written in one apply before the redraw,
                // so updateWidget takes the text branch and shows this number.
                int luckyNumber = (int) (Math.random() * 101.0d);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("is_animating", false);
                editor.putInt("lucky_number", luckyNumber);
                editor.apply();
                updateWidget(ctx, AppWidgetManager.getInstance(ctx), appWidgetId);
            }
        }
    }
}
