package unnamed;

/** Reports errors: wrong arguments and broken states throw, others are logged. */
public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A wrong argument, such as a view whose layout tag does not match: throws IllegalArgumentException. */
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A wrong argument: throws IllegalArgumentException. */
    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An argument out of its range: throws IllegalArgumentException. */
    public static void throwException(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A broken state the caller cannot go on from: throws IllegalStateException. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A problem that ends what the caller does: logged as an error. */
    public static void logError(String message) {
        android.util.Log.e("CoroutineErrors", message);
    }

    /** A problem the caller steps over: logged as an error only. */
    public static void error(String message) {
        android.util.Log.e("CoroutineErrors", message);
    }

    /** A problem the caller steps over: logged only. */
    public static void log(String message) {
        android.util.Log.w("CoroutineErrors", message);
    }

    /** A suspicious state that does not stop the program: logged as a warning. */
    public static void warn(String message) {
        android.util.Log.w("Coroutines", message);
    }
}
