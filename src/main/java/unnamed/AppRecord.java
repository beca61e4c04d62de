package unnamed;

import android.content.ComponentName;

/** A row of the favourite apps table: the app, its id, launch count, installed flag and last access. */
public class AppRecord {
    public final ComponentName componentName;
    public int id;
    public String packageName;
    public int launchCount;
    public long installed;
    public long lastAccess;

    public AppRecord(ComponentName componentName) {
        this.componentName = componentName;
        this.packageName = componentName.getPackageName();
    }
}
