package unnamed;

/** Raises the errors that callers report and cannot recover from. */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    /** Throws a RuntimeException with the message; callers treat what follows as unreachable. */
    public static void log(String message) {
        throw new RuntimeException(message);
    }
}
