package unnamed;

/** Checks of states the code cannot reach. */
public final class Preconditions {
    private Preconditions() {
    }

    /** A call came in a state that does not allow it; always throws with the message. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Called where a branch must not be reached; always throws. */
    public static void unreachable() {
        throw new IllegalStateException("Unreachable state");
    }
}
