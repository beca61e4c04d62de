package unnamed;

/** Throws the errors that Kotlin-compiled code raises through its intrinsics. */
public final class Errors {
    private Errors() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An IllegalStateException for a value that should not be reached. */
    public static RuntimeException create(Object value) {
        return new IllegalStateException(String.valueOf(value));
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
