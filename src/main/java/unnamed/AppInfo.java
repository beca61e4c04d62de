package unnamed;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * An installed app as the notification and app lists show it. appInfos caches every launchable
 * app (filled once, under its own lock); selectedApps are those the user switched on for
 * notifications.
 */
public final class AppInfo {
    public static final ArrayList appInfos = new ArrayList();
    public static final ArrayList selectedApps = new ArrayList();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ComponentName component;
    public String label;
    public Bitmap icon;
    public String packageName;
}
