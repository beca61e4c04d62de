package unnamed;

import android.content.ComponentName;

/** A row of the "favorite" table: an app, how often it was opened, and when. */
public class FavoriteEntry {
    public int id;
    public ComponentName componentName;
    public String packageName;
    public int count;
    /** When the app was installed (ms). */
    public long installed;
    /** When the app was last opened (ms). */
    public long lastAccess;

    public FavoriteEntry(ComponentName componentName) {
        this.componentName = componentName;
        this.packageName = componentName.getPackageName();
    }
}
