package unnamed;

/** Reports a wrong argument: throws IllegalArgumentException with the message. */
public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }
}
