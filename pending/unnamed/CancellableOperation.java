/*
 * Reports an operation as cancelled exactly when its inherited result is a CancelledState.
 */
package unnamed;

public abstract class CancellableOperation extends BaseOperation implements Cancellable {
    @Override
    public final boolean isCancelled() {
        return result instanceof CancelledState;
    }
}
