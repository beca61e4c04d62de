package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated through the hidden relaunch call: notes when it starts
 * again and when it is destroyed, so the relaunch can be told apart from a plain finish.
 */
public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentActivity;
    /** The activity token of the relaunch under way, set once the relaunch is posted. */
    public Object currentlyRecreatingToken;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;
    public final int activityHash;

    public ActivityCallbacks(Activity activity) {
        this.currentActivity = activity;
        this.activityHash = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (currentActivity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
            destroyed = true;
        }
    }
}
