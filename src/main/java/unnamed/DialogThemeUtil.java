package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.mi.launcher.cool.R;

/**
 * The theme of the app's alert dialogs: dark when the colour mode setting ("pref_color_mode") is
 * "dark" or "black", light otherwise. Every getter answers the same theme.
 */
public final class DialogThemeUtil {
    private DialogThemeUtil() {
    }

    public static int getDialogTheme(Context context) {
        String mode = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_color_mode", "auto");
        return TextUtils.equals("dark", mode) || TextUtils.equals("black", mode)
                ? R.style.Theme_MaterialComponents_Dialog_Alert
                : R.style.Theme_MaterialComponents_Light_Dialog_Alert;
    }

    public static int getTheme(Context context) {
        return getDialogTheme(context);
    }

    public static int getThemeResId(Context context) {
        return getDialogTheme(context);
    }

    public static int resolveTheme(Context context) {
        return getDialogTheme(context);
    }

    public static int getThemeId(Context context) {
        return getDialogTheme(context);
    }

    public static int getThemedContext(Context context) {
        return getDialogTheme(context);
    }
}
