package unnamed;

/** Fails for a value the caller cannot handle. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    /** Throws an IllegalStateException whose message is the text followed by the value. */
    public static void fail(int value, String message) {
        throw new IllegalStateException(message + value);
    }
}
