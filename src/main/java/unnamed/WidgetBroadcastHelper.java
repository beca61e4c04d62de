package unnamed;

import android.content.Context;

/**
 * Follows the photo-frame widgets added from the photo picker's broadcast: state is the id of the
 * last one added (0 before any).
 */
public final class WidgetBroadcastHelper {
    public static int state;

    private WidgetBroadcastHelper() {
    }

    public static void onWidgetAdded(Context context, int widgetId) {
        state = widgetId;
    }
}
