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

    /**
     * Where the video wallpaper catalogue is served (a JSON object with "video_wallpapers"); no
     * address until one is set, so the store stays empty.
     */
    public static volatile String videoWallpaperConfigUrl;

    /**
     * Fetches the video wallpaper catalogue; the bundle's entries are sent as query parameters.
     * Throws IOException when no address is set or the server does not answer 200.
     */
    public static String requestData(android.os.Bundle params) throws java.io.IOException {
        String base = videoWallpaperConfigUrl;
        if (base == null || base.isEmpty()) {
            throw new java.io.IOException("no video wallpaper catalogue address set");
        }
        android.net.Uri.Builder uri = android.net.Uri.parse(base).buildUpon();
        if (params != null) {
            for (String key : params.keySet()) {
                uri.appendQueryParameter(key, String.valueOf(params.get(key)));
            }
        }
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(uri.build().toString()).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != java.net.HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("catalogue answered " + connection.getResponseCode());
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try (java.io.InputStream in = connection.getInputStream()) {
                StreamUtils.copy(in, out);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
