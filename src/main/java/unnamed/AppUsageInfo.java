package unnamed;

import android.content.ComponentName;

/**
 * An app in a usage list: the app, the time that list sorts by (last use or install), how often it
 * was opened, and how it came (installType 1: newly installed, 2: updated).
 */
public final class AppUsageInfo {
    public final ComponentName componentName;
    public final long time;
    public final int count;
    public final int installType;

    public AppUsageInfo(ComponentName componentName, long time, int count, int installType) {
        this.componentName = componentName;
        this.time = time;
        this.count = count;
        this.installType = installType;
    }
}
