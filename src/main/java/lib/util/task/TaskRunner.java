/*
 * Runs each task on a shared cached thread pool, catches anything it throws, and posts the outcome
 * to the main thread. The callback's result argument is always null, so only the error tells
 * success from failure.
 */
package lib.util.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs a task on a background thread and then its callback on the main thread. */
public final class TaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TaskRunner() {
    }

    public static void execute(Runnable task, TaskCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Throwable error = null;
            try {
                task.run();
            } catch (Throwable t) {
                error = t;
            }
            // Copied into an effectively final variable so the posted lambda can capture it.
            Throwable failure = error;
            if (callback != null) {
                main.post(() -> callback.onDone(null, failure));
            }
        });
    }
}
