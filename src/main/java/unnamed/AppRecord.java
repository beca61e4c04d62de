package unnamed;

import android.content.ComponentName;

/**
 * A row of the favourite apps table: the app, its id, launch count, installed flag and last access.
 * The table's reload makes them as {@link FavoriteEntry}.
 */
public class AppRecord {
    public ComponentName componentName;
    public int id;
    public String packageName;
    /** How often the app was started (the table's "count"). */
    public int count;
    public long installed;
    public long lastAccess;

    public AppRecord(ComponentName componentName) {
        this.componentName = componentName;
        this.packageName = componentName.getPackageName();
    }

    public int getLaunchCount() {
        return count;
    }

    public void setLaunchCount(int launchCount) {
        count = launchCount;
    }
}
