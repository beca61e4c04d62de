package unnamed;

/** Argument and state checks: each reports the broken rule by throwing with its message. */
public final class Checks {
    private Checks() {
    }

    /** An argument breaks a rule. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A required value is missing. */
    public static void failRequired(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A call came in the wrong state. */
    public static void j(String message) {
        throw new IllegalStateException(message);
    }
}
