package unnamed;

/** The value of a future that failed: the error it failed with. */
public final class Failure {
    /** Used when even building a Failure for the real error fails. */
    public static final Failure FALLBACK_INSTANCE = new Failure(new Throwable("Failure occurred while trying to finish a future."));

    public final Throwable exception;

    public Failure(Throwable exception) {
        if (exception == null) {
            throw new NullPointerException();
        }
        this.exception = exception;
    }
}
