/*
 * Holds the throwable of a failed future; a null failure makes failure.getClass() throw
 * NullPointerException.
 */
package unnamed;

public final class FailedFuture {
static {
new FailedFuture(new FutureThrowable("Failure occurred while trying to finish a future.",1));
}

public final Throwable exception;

public FailedFuture(final Throwable failure) {
boolean generateCauses = AsyncFuture.generateCancellationCauses;
failure.getClass();
this.exception = failure;
}
}
