package unnamed;

import com.mi.launcher.AppInfo;
import com.mi.launcher.LauncherModel;
import com.mi.launcher.data.DrawerResortManager$SortApps;

import java.util.Comparator;
import java.util.HashMap;

/**
 * The drawer's "custom" order: apps in the order the user arranged them (their saved index), the
 * apps never arranged after them by name. With no saved order at all, every app goes by name.
 */
public final class ResortComparator implements Comparator<AppInfo> {
    /** Saved positions, by flattened component name. */
    public HashMap<String, DrawerResortManager$SortApps> sortAppsMap;
    public boolean isResortEmpty;
    private final Comparator<AppInfo> mByName = LauncherModel.getAppNameComparator();

    public ResortComparator() {
    }

    /** Orders by the saved positions given (by flattened component name). */
    public ResortComparator(HashMap<String, DrawerResortManager$SortApps> sortAppsMap) {
        this.sortAppsMap = sortAppsMap;
    }

    @Override
    public int compare(AppInfo a, AppInfo b) {
        if (isResortEmpty || sortAppsMap == null) {
            return mByName.compare(a, b);
        }
        DrawerResortManager$SortApps sa = find(a);
        DrawerResortManager$SortApps sb = find(b);
        if (sa != null && sb != null) {
            return Integer.compare(sa.sIndex, sb.sIndex);
        }
        if (sa != null) {
            return -1;
        }
        if (sb != null) {
            return 1;
        }
        return mByName.compare(a, b);
    }

    private DrawerResortManager$SortApps find(AppInfo info) {
        if (info.componentName == null) {
            return null;
        }
        DrawerResortManager$SortApps s = sortAppsMap.get(info.componentName.flattenToString());
        return s != null ? s : sortAppsMap.get(info.componentName.toString());
    }
}
