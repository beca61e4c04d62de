package unnamed;

/** Checks of states the code cannot reach. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Called where a branch must not be reached; always throws. */
    public static void unreachable() {
        throw new IllegalStateException("Unreachable state");
    }
}
