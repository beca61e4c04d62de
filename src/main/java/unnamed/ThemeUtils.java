package unnamed;

import android.content.Context;

/**
 * Theme helpers under the name the theme preview's tasks call.
 */
public final class ThemeUtils {
    /** ThemeApplier.applyTheme: applies the theme named themeName from themeDir. */
    public static void applyTheme(Context context, String themeDir, String themeName) {
        ThemeApplier.applyTheme(context, themeDir, themeName);
    }
}
