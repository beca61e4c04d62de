package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * One installed app as the app's pickers and widgets list it: its name, icon, package, user,
 * launch intent and component. The static lists hold the apps the last scan found.
 */
public class AppEntry {
    /** The apps of the last icon scan (for the icon shape previews), replaced as a whole. */
    public static final ArrayList<AppEntry> entries = new ArrayList<>();
    /** The apps the settings previews show, as last cached. */
    public static final List<AppEntry> cachedEntries = new ArrayList<>();
    /** Every launchable app, for the widgets' app slots. */
    public static final ArrayList<AppEntry> ALL_APPS = new ArrayList<>();
    /** The same list under the name the Kotlin code uses. */
    public static final ArrayList<AppEntry> allApps = ALL_APPS;
    /** The view model the application shares. */
    public static LauncherViewModel viewModel;
    /** The app-list state the free-style widgets follow (null until the application makes it). */
    public static AppStateHolder sharedState;

    public CharSequence title;
    public String label;
    public Bitmap icon;
    /** The app's icon as a resource id of this app (0 when the icon is only a bitmap). */
    public int iconRes;
    /** The icon to fall back on when the app's own cannot be loaded. */
    public Bitmap fallbackIcon;
    public String packageName;
    public UserHandle user;
    public Intent intent;
    public ComponentName componentName;
    /** The launch component (same as componentName where both are set). */
    public ComponentName component;
    public int flags;
    /** Whether the app is checked in an app selection screen. */
    public boolean selected;
    /** Where the entry came from (an app info of the list it was made from). */
    public Object source;

    public AppEntry() {
    }

    public AppEntry(String title, Bitmap icon, String packageName, UserHandle user, Intent intent,
            ComponentName componentName) {
        this.title = title;
        this.label = title;
        this.icon = icon;
        this.packageName = packageName;
        this.user = user;
        this.intent = intent;
        this.componentName = componentName;
        this.component = componentName;
    }
}
