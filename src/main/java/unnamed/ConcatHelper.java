package unnamed;

/** String building helpers. */
public final class ConcatHelper {
    private ConcatHelper() {
    }

    /** A builder holding text followed by suffix, to append more to. */
    public static StringBuilder concat(String text, String suffix) {
        return new StringBuilder(text).append(suffix);
    }
}
