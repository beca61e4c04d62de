package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * The settings of a photo-frame widget: its photo. Opens the photo picker for the widget, as a
 * tap on an empty frame does (PhotoClickListener).
 */
public final class WidgetSettingsHelper {
    private WidgetSettingsHelper() {
    }

    public static void showSettings(Context context, int widgetId) {
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*").putExtra("widget_id", widgetId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no app picks photos
        }
    }
}
