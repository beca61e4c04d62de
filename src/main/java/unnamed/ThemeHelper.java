package unnamed;

import android.app.Activity;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

/**
 * Applies the launcher's colour mode setting ("pref_color_mode") to one of its own screens:
 * dark status bar icons unless the mode is "dark" or "black". Call it before setContentView.
 */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static void applyTheme(Activity activity) {
        String mode = PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_color_mode", "auto");
        boolean dark = TextUtils.equals("dark", mode) || TextUtils.equals("black", mode);
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void apply(Activity activity) {
        applyTheme(activity);
    }
}
