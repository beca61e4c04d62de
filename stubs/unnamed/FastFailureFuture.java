// Stands in for the failure access of Google Play Billing's inner futures (shaded Guava's
// InternalFutureFailureAccess): the failure a future already holds, or null.
package unnamed;

public interface FastFailureFuture {
    Throwable getFailure();
}
