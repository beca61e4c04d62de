package unnamed;

/** String joining helpers. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /** {@code base} followed by {@code suffix}, e.g. a preference key and "_shortcut_intent". */
    public static String appendSuffix(String base, String suffix) {
        return base + suffix;
    }
}
