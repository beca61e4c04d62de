/*
 * Runnable stored as a TaskHolder's pending value; when run, it resolves its source and swaps the
 * result in, completing the owner only if it still held this runnable.
 */
package unnamed;

public final class DelayedStateRunnable implements Runnable {
    public final TaskHolder owner;

    public final Result2 source;

    public DelayedStateRunnable(TaskHolder future, Result2 callableFuture) {
        owner = future;
        source = callableFuture;
    }

    @Override
    public final void run() {
        // Only act if this runnable is still the owner's pending value
        if (owner.current == this) {
            Object result = TaskHolder.resolveValue(source);
            // The compare-and-set fails if another thread replaced the pending value after the
            // check above; completion is then skipped.
            if (TaskHolder.atomicHelper.compareAndSetValue(owner, this, result)) {
                TaskHolder.complete(owner, false);
            }
        }
    }
}
