package unnamed;

import android.content.ComponentName;

/** One app's use: the app, how often and when it was last opened. */
public final class AppUsageRecord {
    public final ComponentName componentName;
    public final int count;
    public final long lastAccess;

    public AppUsageRecord(ComponentName componentName, int count, long lastAccess) {
        this.componentName = componentName;
        this.count = count;
        this.lastAccess = lastAccess;
    }
}
