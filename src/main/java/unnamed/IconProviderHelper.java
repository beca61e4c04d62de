package unnamed;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;

import java.util.ArrayList;
import java.util.List;

/** The launchable activities of the device, listed for the app pickers with their icons. */
public final class IconProviderHelper {
    public final LauncherApps launcherApps;

    private IconProviderHelper(Context context) {
        launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    /** The MIUI version code of the system ("ro.miui.ui.version.code"); 0 off MIUI. */
    public static int getVersion() {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            Object value = props.getMethod("get", String.class, String.class).invoke(null, "ro.miui.ui.version.code", "");
            return value == null || value.toString().isEmpty() ? 0 : Integer.parseInt(value.toString().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static IconProviderHelper getProvider(Context context) {
        return new IconProviderHelper(context.getApplicationContext());
    }

    /** As {@link #getProvider}. */
    public static IconProviderHelper getInstance(Context context) {
        return getProvider(context);
    }

    /** As {@link #queryPackages}. */
    public List<LauncherIconInfo> getActivityList(String packageName, IconQueryFlags flags) {
        return queryPackages(packageName, flags);
    }

    /**
     * The launchable activities of packageName (of every package when null) for the user of
     * flags; an empty list when the launcher service is missing.
     */
    public List<LauncherIconInfo> queryPackages(String packageName, IconQueryFlags flags) {
        ArrayList<LauncherIconInfo> result = new ArrayList<>();
        if (launcherApps == null) {
            return result;
        }
        for (LauncherActivityInfo info : launcherApps.getActivityList(packageName, flags.getUser())) {
            result.add(new LauncherIconInfo(info));
        }
        return result;
    }
}
