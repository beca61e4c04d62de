package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Reads and writes values in named preference files. The file names come from the static name
 * getters (the app's default preferences) or are given by the caller ("folder_expand_pref" ...).
 */
public final class PreferenceStore {
    private static PreferenceStore sInstance;

    /** The application context. */
    public final Context context;
    /** Editors handed out by getEditor, by file name. */
    private final HashMap<String, SharedPreferences.Editor> editors =
            new HashMap<String, SharedPreferences.Editor>();
    /** How many changes went into each handed-out editor since it was last committed. */
    public final HashMap<String, Integer> editorUseCounts = new HashMap<String, Integer>();
    /** Runs the commits callers post for the editors. */
    public final MainHandler handler = new MainHandler();

    private PreferenceStore(Context context) {
        this.context = context;
    }

    public static PreferenceStore getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext()
                : context;
        synchronized (PreferenceStore.class) {
            if (sInstance == null || sInstance.context != app) {
                sInstance = new PreferenceStore(app);
            }
            return sInstance;
        }
    }

    public static PreferenceStore get(Context context) {
        return getInstance(context);
    }

    public static PreferenceStore of(Context context) {
        return getInstance(context);
    }

    /** The name of the app's default preferences file. */
    public static String getDefaultName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static String defaultName(Context context) {
        return getDefaultName(context);
    }

    public static String getPrefName(Context context) {
        return getDefaultName(context);
    }

    public static String getPrefsName(Context context) {
        return getDefaultName(context);
    }

    public static String getPreferenceName(Context context) {
        return getDefaultName(context);
    }

    public static String getStoreName(Context context) {
        return getDefaultName(context);
    }

    public static String getThemeName(Context context) {
        return getDefaultName(context);
    }

    public static String getDefaultPreferences(Context context) {
        return getDefaultName(context);
    }

    public static String getDefaultKey(Context context) {
        return getDefaultName(context);
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The editor of the file, the same one until it is committed by its user. */
    public SharedPreferences.Editor getEditor(String name) {
        synchronized (editors) {
            SharedPreferences.Editor editor = editors.get(name);
            if (editor == null) {
                editor = prefs(name).edit();
                editors.put(name, editor);
                editorUseCounts.put(name, 0);
            }
            return editor;
        }
    }

    public void putString(String name, String key, String value) {
        prefs(name).edit().putString(key, value).apply();
    }

    public void putValue(String name, String key, String value) {
        putString(name, key, value);
    }

    public void putBoolean(String name, String key, boolean value) {
        prefs(name).edit().putBoolean(key, value).apply();
    }

    /** Note the order: the value comes first. */
    public void putInt(int value, String name, String key) {
        prefs(name).edit().putInt(key, value).apply();
    }

    public void putFloat(String name, String key, float value) {
        prefs(name).edit().putFloat(key, value).apply();
    }

    public String getString(String name, String key, String defValue) {
        return prefs(name).getString(key, defValue);
    }

    public boolean getBoolean(String name, String key, boolean defValue) {
        return prefs(name).getBoolean(key, defValue);
    }

    /** The chosen icon shape ("circle", "teardrop" ...) of the file; "none" when none is. */
    public String getString(String name) {
        return prefs(name).getString("internal_icon_shape", "none");
    }
}
