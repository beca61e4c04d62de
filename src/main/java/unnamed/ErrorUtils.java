package unnamed;

/** Reports a value the code does not handle. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** Throws IllegalArgumentException: the message followed by the value. */
    public static void reportUnsupported(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
