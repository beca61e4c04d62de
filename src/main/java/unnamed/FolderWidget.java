package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

/** Super folder styles: a folder of the chosen apps, each opened by a tap. */
public final class FolderWidget extends AppIconsWidget {
    public FolderWidget(int appWidgetId, AppWidgetManager manager, Context context, String type) {
        super(context, appWidgetId, type, "SuperFolder", manager);
    }
}
