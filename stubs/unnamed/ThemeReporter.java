// Stand-in for the theme store's usage report to its maker's server (no registry serves it):
// nothing is sent.
package unnamed;

import android.content.Context;

public final class ThemeReporter {
    private ThemeReporter() {
    }

    public static void report(Context context, String themeDir, String themeName) {
    }
}
