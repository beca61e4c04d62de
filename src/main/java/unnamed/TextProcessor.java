/*
 * Returns the value after checking it is non-null, otherwise throwing NullPointerException with
 * the given message.
 */
package unnamed;

/** Argument checks. */
public final class TextProcessor {
    private TextProcessor() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
