package unnamed;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import com.mi.launcher.cool.R;

/** One frame of the digital wheel's flip: shows child frame of the flipper and pushes it. */
public final class WheelFrameRunnable implements Runnable {
    private final RemoteViews views;
    private final int frame;
    private final AppWidgetManager manager;
    private final int appWidgetId;

    public WheelFrameRunnable(RemoteViews views, int frame, AppWidgetManager manager, int appWidgetId) {
        this.views = views;
        this.frame = frame;
        this.manager = manager;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void run() {
        views.setDisplayedChild(R.id.view_flipper, frame);
        manager.updateAppWidget(appWidgetId, views);
    }
}
