package com.mi.launcher;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/**
 * A home screen widget's view. Work that needs the widget laid out (an update that came while it
 * was hidden) waits here until {@link #runPendingTask} runs it.
 */
public class LauncherAppWidgetHostView extends AppWidgetHostView {
    private Runnable mPendingTask;

    public LauncherAppWidgetHostView(Context context) {
        super(context);
    }

    /** Keeps the task for {@link #runPendingTask}, and posts that run for the next frame. */
    public void postPendingTask(Runnable task) {
        mPendingTask = task;
        post(new Folder$6(7, this));
    }

    public static void runPendingTask(LauncherAppWidgetHostView view) {
        Runnable task = view.mPendingTask;
        view.mPendingTask = null;
        if (task != null) {
            task.run();
        }
    }
}
