package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.TextView;

/**
 * Small helpers over the default SharedPreferences (settings kept as strings that hold numbers,
 * int settings) and for showing a number with a unit suffix.
 */
public final class LayoutInflaterUtils {
    private LayoutInflaterUtils() {
    }

    /** Reads a setting stored as a String and parses it; {@code def} is used when the key is absent. */
    public static int getIntFromString(Context context, String key, String def) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(key, def));
    }

    /** Same reading as {@link #getIntFromString}: a String setting holding a number. */
    public static int getInt(Context context, String key, String def) {
        return getIntFromString(context, key, def);
    }

    /** Same reading as {@link #getIntFromString}: a String setting holding a number. */
    public static int getIntFromStringPref(Context context, String key, String def) {
        return getIntFromString(context, key, def);
    }

    /** Same reading as {@link #getIntFromString}: a String setting holding a number. */
    public static int getStringPrefAsInt(Context context, String key, String def) {
        return getIntFromString(context, key, def);
    }

    /** Stores an int setting; the value comes before the key. */
    public static void setIntPreference(Context context, int value, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
    }

    /** Stores an int setting; the value comes before the key. */
    public static void putIntPref(Context context, int value, String key) {
        setIntPreference(context, value, key);
    }

    /** Stores an int setting; the value comes before the key. */
    public static void saveInt(Context context, int value, String key) {
        setIntPreference(context, value, key);
    }

    /** Inflates layout with the context of contextView into root (attached when attach is true). */
    public static android.view.View inflate(android.view.ViewGroup contextView, int layout, android.view.ViewGroup root, boolean attach) {
        return android.view.LayoutInflater.from(contextView.getContext()).inflate(layout, root, attach);
    }

    /**
     * A value moving from {@code from} towards {@code to} at fraction (0 to 1) of the way, counted
     * from {@code start}: start + fraction * (to - from). Animations pass their start value as both
     * from and start.
     */
    public static float interpolate(float to, float from, float fraction, float start) {
        return start + fraction * (to - from);
    }

    /** a weighted by wa plus b weighted by 1 - wb (with wa = wb, a blend from b to a). */
    public static float blend(float a, float wa, float b, float wb) {
        return a * wa + b * (1.0F - wb);
    }

    /**
     * Offset that places an icon of size pixels drawn at scale within space pixels: the space left
     * over, divided by divisor (2 centres it).
     */
    public static float centerOffset(float scale, int size, int space, float divisor) {
        return (space - size * scale) / divisor;
    }

    /** Shows the number followed by its unit, e.g. 30 and "%" give "30%". */
    public static void setTextWithSuffix(int value, String suffix, TextView textView) {
        textView.setText(value + suffix);
    }

    /** Puts two layouts into a tag -> layout id table: tag1 gives layout1 and tag2 gives layout2. */
    public static void putPairs(int layout1, java.util.HashMap<String, Integer> keys, String tag1, int layout2, String tag2) {
        keys.put(tag1, layout1);
        keys.put(tag2, layout2);
    }
}
