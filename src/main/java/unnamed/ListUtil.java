package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.util.FreeStyleAppInfo;

/** Collection helpers, and small helpers shared by lists and widgets. */
public final class ListUtil {
    /** The address the feedback mails go to, set when the application starts. */
    public static String feedbackEmail = "";

    private ListUtil() {
    }

    /** True when the collection has at least one item. */
    public static boolean hasItems(java.util.Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** True when the list is there and holds something (e.g. a suggestion row to show). */
    public static boolean checkList(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /** A copy of bitmap with its corners rounded by the dimension cornerDimen. */
    public static Bitmap roundCorners(int cornerDimen, Context context, Bitmap bitmap) {
        return BitmapUtils2.roundCorners(cornerDimen, context, bitmap);
    }

    /**
     * Scales bitmap to height pixels tall and widthRatio times that wide (at least 1 pixel each
     * way), filtering for a smooth result.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float widthRatio, float height) {
        int h = Math.max(1, Math.round(height));
        int w = Math.max(1, Math.round(height * widthRatio));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** The free-style widgets' settings, keyed by widget id (mode 4: MODE_MULTI_PROCESS). */
    private static SharedPreferences freeStylePrefs(Context context) {
        return context.getSharedPreferences("free_style_share_pre", 4);
    }

    /**
     * Saves a free-style widget's apps as "index|component" entries joined by ";" (the component as
     * ComponentKey.toStorageString writes it, with "#serial" for another user).
     */
    public static void saveApps(Context context, int widgetId, ArrayList<FreeStyleAppInfo> apps) {
        StringBuilder value = new StringBuilder();
        for (FreeStyleAppInfo app : apps) {
            if (value.length() > 0) value.append(';');
            value.append(app.index).append('|').append(app.app.toStorageString(context));
        }
        freeStylePrefs(context).edit().putString(widgetId + "free_style_apps", value.toString()).apply();
    }

    /** Saves the widget's own pattern (JSON of its items; empty for a preset pattern). */
    public static void savePattern(Context context, int widgetId, String patternJson) {
        freeStylePrefs(context).edit().putString(widgetId + "free_style_pattern", patternJson).apply();
    }

    /** The apps saveApps stored for the widget; entries that cannot be read are skipped. */
    public static ArrayList<FreeStyleAppInfo> getApps(Context context, int widgetId) {
        ArrayList<FreeStyleAppInfo> apps = new ArrayList<>();
        String value = freeStylePrefs(context).getString(widgetId + "free_style_apps", "");
        if (value == null || value.isEmpty()) return apps;
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        for (String entry : value.split(";")) {
            int bar = entry.indexOf('|');
            if (bar <= 0) continue;
            try {
                int index = Integer.parseInt(entry.substring(0, bar));
                String component = entry.substring(bar + 1);
                UserHandle user = Process.myUserHandle();
                int hash = component.indexOf('#');
                if (hash >= 0) {
                    long serial = Long.parseLong(component.substring(hash + 1));
                    component = component.substring(0, hash);
                    UserHandle other = userManager == null ? null : userManager.getUserForSerialNumber(serial);
                    if (other == null) continue;
                    user = other;
                }
                ComponentName name = ComponentName.unflattenFromString(component);
                if (name == null) continue;
                apps.add(new FreeStyleAppInfo(index, new ComponentKey(name, IconQueryFlags.forUser(user))));
            } catch (NumberFormatException e) {
                // A damaged entry is skipped.
            }
        }
        return apps;
    }

    /** The widget's background opacity in percent (100 when unset). */
    public static int getBackgroundAlpha(Context context, int widgetId) {
        return freeStylePrefs(context).getInt(widgetId + "free_style_background_alpha", 100);
    }

    /** The widget's shape size in percent (100 when unset), as the settings screen stores it. */
    public static int getSizeScale(Context context, int widgetId) {
        return freeStylePrefs(context).getInt(widgetId + "free_style_shape_size", 100);
    }
}
