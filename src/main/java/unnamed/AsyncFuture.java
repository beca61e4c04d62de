package unnamed;

/**
 * Settings of the futures.
 */
public final class AsyncFuture {
    /** Whether a cancelled future records where it was cancelled (system property guava.concurrent.generate_cancellation_cause). */
    public static final boolean generateCancellationCauses = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
}
