package tasks;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs widget update tasks one after another off the main thread.
 */
public final class WidgetUpdater {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "widget-updater");
        thread.setDaemon(true);
        return thread;
    });

    private WidgetUpdater() {
    }

    /** Queues the task; tasks run in the order they were scheduled. */
    public static void schedule(Context context, Runnable task) {
        EXECUTOR.execute(task);
    }
}
