package unnamed;

/** Names built from a number. */
public final class StringHelper {
    private StringHelper() {
    }

    /** prefix + n + suffix, e.g. "gif1_3.png". */
    public static String wrapNumber(int n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    /** prefix + n, e.g. "gif_3". */
    public static String appendNumber(int n, String prefix) {
        return prefix + n;
    }
}
