package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

/** Shortcut styles: the chosen apps, each opened by a tap. */
public final class ShortcutWidget extends AppIconsWidget {
    public ShortcutWidget(int appWidgetId, AppWidgetManager manager, Context context, String type) {
        super(context, appWidgetId, type, "Shortcut", manager);
    }
}
