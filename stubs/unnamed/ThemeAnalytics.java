// Stand-in for the theme store's analytics (an analytics SDK no registry serves): events are
// dropped.
package unnamed;

import android.content.Context;

public final class ThemeAnalytics {
    public static final AnalyticsClient client = new AnalyticsClient();

    private ThemeAnalytics() {
    }

    public static void logApply(Context context, String themeDir, String themeName) {
    }
}
