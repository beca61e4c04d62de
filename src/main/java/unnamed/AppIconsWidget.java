/*
 * Builds the whole widget in its constructor: saved components become icon cells in their saved
 * order, each with its own launch intent, and the finished views are pushed to the widget manager
 * once at the end.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.mi.launcher.cool.R;

/**
 * Widgets that show the apps chosen in the icon editor ("icon_selected_apps", flattened
 * component names joined by commas), at most "icon_count" of them and never more than the eight
 * cells; a tap on one opens that app.
 */
abstract class AppIconsWidget extends CollectionWidget {
    static final int[] ICON_IDS = {R.id.app_icon_1, R.id.app_icon_2, R.id.app_icon_3, R.id.app_icon_4,
            R.id.app_icon_5, R.id.app_icon_6, R.id.app_icon_7, R.id.app_icon_8};

    AppIconsWidget(Context context, int appWidgetId, String type, String widgetName, AppWidgetManager manager) {
        super(context, appWidgetId, type, widgetName);
        String saved = prefs.getString("icon_selected_apps", "");
        // The limit is the smaller of the eight cells and icon_count, so an icon_count of 12 still
        // gives 8, and a missing key also gives 8.
        int max = Math.min(ICON_IDS.length, prefs.getInt("icon_count", ICON_IDS.length));
        PackageManager pm = context.getPackageManager();
        int shown = 0;
        if (!TextUtils.isEmpty(saved)) {
            for (String flat : saved.split(",")) {
                if (shown >= max) {
                    break;
                }
                // Entries that do not parse or no longer resolve are skipped without using a cell,
                // since shown grows only after a cell is filled; saved "a,bad,c" fills the first
                // two cells.
                ComponentName component = ComponentName.unflattenFromString(flat);
                if (component == null) {
                    continue;
                }
                Drawable icon;
                try {
                    icon = pm.getActivityIcon(component);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                int id = ICON_IDS[shown];
                views.setViewVisibility(id, View.VISIBLE);
                views.setImageViewBitmap(id, BitmapUtils.drawableToBitmap(icon, null));
                Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The request code differs for each widget and cell (widget 3, cell 2 gives 3 * 8
                // + 2 = 26), so the cells' pending intents stay apart.
                views.setOnClickPendingIntent(id, PendingIntent.getActivity(context, appWidgetId * 8 + shown, launch,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                shown++;
            }
        }
        if (shown > 0) {
            views.setViewVisibility(R.id.app_icons, View.VISIBLE);
        } else {
            // With no app shown, the icon row is not made visible and the subtitle asks the user
            // to add apps.
            setText(R.id.widget_sub, "Add apps");
        }
        push(manager);
    }
}
