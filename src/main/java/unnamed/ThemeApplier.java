package unnamed;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

/** Applies a theme the store downloaded into its theme folder. */
public final class ThemeApplier {
    private ThemeApplier() {
    }

    /**
     * Applies the downloaded theme themeName found in themeDir: stores its folder name (the name
     * without spaces, e.g. "My Theme" gives "MyTheme") and its name, then tells the launcher
     * through ACTION_APPLY_THEME. Does nothing without a name.
     */
    public static void applyTheme(Context context, String themeDir, String themeName) {
        if (themeName == null || themeName.trim().isEmpty()) {
            return;
        }
        String fileName = themeName.replace(" ", "").trim();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("theme_file_name", fileName)
                .putString("pref_theme_app_name", themeName)
                .commit();
        Intent intent = new Intent(context.getPackageName() + ".ACTION_APPLY_THEME");
        intent.setPackage(context.getPackageName());
        intent.putExtra("EXTRA_THEME_FILE_NAME", fileName);
        intent.putExtra("EXTRA_THEME_NAME", themeName);
        context.sendBroadcast(intent);
    }
}
