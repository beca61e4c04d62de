package unnamed;

import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.util.ArrayList;

/** The themes applied in this run, most recent last (the store shows them as "recently used"). */
public final class ThemeUsageRecorder {
    public static final ArrayList<String> recent = new ArrayList<>();

    private ThemeUsageRecorder() {
    }

    public static synchronized void record(ThemeDataBeans beans) {
        recent.remove(beans.mThemePackageName);
        recent.add(beans.mThemePackageName);
    }
}
