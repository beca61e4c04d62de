package unnamed;

/** String joining helpers. */
public final class StringUtils2 {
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

    /** The number between prefix and suffix, e.g. 3, "todo_", "_did" give "todo_3_did". */
    public static String between(int n, String prefix, String suffix) {
        return prefix + n + suffix;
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
}
