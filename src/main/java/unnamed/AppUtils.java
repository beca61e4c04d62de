package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;

/** Small helpers of app settings. */
public final class AppUtils {
    private AppUtils() {
    }

    /** A decoration id is valid when it is positive. */
    public static boolean isValid(int decoration) {
        return decoration > 0;
    }

    /** Adds the strings stored under key (joined by ';') to list. */
    public static void loadStrings(List<String> list, SharedPreferences prefs, String key) {
        String value = prefs.getString(key, "");
        if (TextUtils.isEmpty(value)) {
            return;
        }
        for (String part : value.split(";")) {
            if (!part.isEmpty()) {
                list.add(part);
            }
        }
    }
}
