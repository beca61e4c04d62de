package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Names built from a prefix and a number, and the per-widget preferences they name. */
public final class StringUtils {
    /** Appends a and b to the builder and returns its text. */
    /** (a - b) / divisor + plus, e.g. the left edge of b centred in a, offset by plus. */
    public static int diffDividedPlus(int a, int b, int divisor, int plus) {
        return (a - b) / divisor + plus;
    }

    public static String appendPath(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /** a followed by b. */
    /** Appends the two texts to the builder and returns the whole text. */
    public static String appendAll(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /** The three texts one after the other (a message around a value). */
    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /** The three texts one after the other (a path, a name and its extension). */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Where a piece of the given size starts when centred in total (total - size) / divisor, then
     * moved by offset.
     */
    public static int centerOffset(int total, int size, int divisor, int offset) {
        return (total - size) / divisor + offset;
    }

    private StringUtils() {
    }

    /** The preferences file named prefix + id, e.g. "widget_data_12" for widget 12. */
    public static SharedPreferences getWidgetPreferences(String prefix, int id, Context context, int mode) {
        return context.getSharedPreferences(prefix + id, mode);
    }

    /** Same as getWidgetPreferences. */
    public static SharedPreferences getPreferences(String prefix, int id, Context context, int mode) {
        return getWidgetPreferences(prefix, id, context, mode);
    }

    /** Same as getWidgetPreferences. */
    public static SharedPreferences getPrefs(String prefix, int id, Context context, int mode) {
        return getWidgetPreferences(prefix, id, context, mode);
    }

    /** Same as getWidgetPreferences. */
    public static SharedPreferences getWidgetPrefs(String prefix, int id, Context context, int mode) {
        return getWidgetPreferences(prefix, id, context, mode);
    }

    /** The builder's text followed by value and suffix, as one string. */
    public static String concat(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
