package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The photos of the rolling photo widget, kept in the "photo_widget" preferences as JSON arrays
 * of paths: every photo added ("photo_list") and those chosen to show ("selected_photos").
 */
public final class UnsafeCas {
    public static final String PREFS = "photo_widget";

    private UnsafeCas() {
    }

    public static ArrayList loadPhotoList(Context context) {
        return load(context, "photo_list");
    }

    public static ArrayList loadSelectedPhotos(Context context) {
        return load(context, "selected_photos");
    }

    /** The photos the rolling photo widget shows (the selected ones). */
    public static ArrayList getPhotos(Context context) {
        return loadSelectedPhotos(context);
    }

    /** Makes paths the photos the rolling photo widget shows. */
    public static void savePhotos(Context context, ArrayList paths) {
        JSONArray array = new JSONArray();
        for (Object path : paths) {
            array.put(String.valueOf(path));
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("selected_photos", array.toString()).apply();
    }

    /**
     * The photos taken on this day in past years, as the editor last saved them (default
     * preferences, "past_year_today_photos", paths each followed by ';').
     */
    public static ArrayList getPastYearPhotos(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        String joined = PreferenceManager.getDefaultSharedPreferences(context).getString("past_year_today_photos", "");
        for (String path : joined.split(";")) {
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static ArrayList load(Context context, String key) {
        ArrayList<String> paths = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String json = prefs.getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return paths;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                paths.add(array.getString(i));
            }
        } catch (JSONException e) {
            // a damaged list reads as the paths before the damage
        }
        return paths;
    }

    /**
     * The section name of an app list does not start with a letter (a digit, a symbol, or
     * nothing): such apps are listed under "#".
     */
    public static boolean isSymbolSection(String sectionName) {
        return sectionName == null || sectionName.isEmpty()
                || !Character.isLetter(sectionName.codePointAt(0));
    }
}
