package unnamed;

import android.app.Application;

/** Kind 0: takes the relaunch watcher off the application once the relaunch is under way. */
public class CleanupRunnable implements Runnable {
    public final int kind;
    public final Application application;
    public final Application.ActivityLifecycleCallbacks callbacks;

    public CleanupRunnable(int kind, Application application, Application.ActivityLifecycleCallbacks callbacks) {
        this.kind = kind;
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
