package unnamed;

/** String joining helpers. */
public final class StringUtils2 {
    /** Appends the number and then the suffix to the builder and returns its text ("test" 3 ".png"). */
    public static String appendIndex(StringBuilder builder, int n, String suffix) {
        return builder.append(n).append(suffix).toString();
    }

    /** a followed by b (a folder and a file in it). */
    public static String concatPath(String a, String b) {
        return a + b;
    }

    private StringUtils2() {
    }

    /** {@code base} followed by {@code suffix}, e.g. a preference key and "_shortcut_intent". */
    public static String appendSuffix(String base, String suffix) {
        return base + suffix;
    }

    /** {@code prefix} followed by the number, e.g. "checkbox_" and 2 give "checkbox_2". */
    public static String withPrefix(int n, String prefix) {
        return prefix + n;
    }

    /** {@code prefix} followed by the value, e.g. a view's tag after an error message. */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    /**
     * The width a row of {@code count} items of {@code itemSize} takes with {@code gap} between
     * items and {@code edge} at both ends.
     */
    public static int totalWidth(int itemSize, int gap, int count, int edge) {
        return count * itemSize + Math.max(0, count - 1) * gap + 2 * edge;
    }

    /** The prefix followed by the value, e.g. 7 and "0" give "07". */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /** Appends the number and then the suffix to the builder and returns its text. */
    public static String concat(StringBuilder builder, int n, String suffix) {
        builder.append(n);
        builder.append(suffix);
        return builder.toString();
    }

    /** The number between prefix and suffix, e.g. 3, "todo_", "_did" give "todo_3_did". */
    public static String between(int n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    /** The error for a collection that still had an element (it.next()) when it should not. */
    public static java.util.ConcurrentModificationException concurrentModification(java.util.Iterator<?> it) {
        return ThrowHelper.fromIterator(it);
    }

    /** The builder's text followed by the number and suffix, e.g. 30 and "%" give "30%". */
    public static String append(StringBuilder sb, int n, String suffix) {
        sb.append(n);
        sb.append(suffix);
        return sb.toString();
    }

    /** One step of a hash over floats: (hash + the float's bits) * multiplier. */
    public static int hashFloat(int hash, float value, int multiplier) {
        return (hash + Float.floatToIntBits(value)) * multiplier;
    }

    /** True when the free-style template is a grid adapter (it then knows the widget showing it). */
    public static boolean isGridAdapter(GridItemHost host) {
        return host instanceof BaseGridAdapter;
    }

    /** The item the filter is told of lies in a folder (its parent is one). */
    public static boolean isUserFolder(com.mi.launcher.FolderInfo parent) {
        return parent != null;
    }
}
