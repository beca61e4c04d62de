/*
 * Wraps a BlockingTask as a Runnable whose owning thread can be recorded in the
 * AbstractOwnableSynchronizer owner slot; toString reports the task.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {

    public final BlockingTask target;

    public OwnedRunnable(BlockingTask target) {
        this.target = target;
    }

    /**
     * Static access to the protected setExclusiveOwnerThread; passing null clears the recorded
     * owner.
     */
    public static void setOwner(OwnedRunnable runnable, Thread thread) {
        runnable.setExclusiveOwnerThread(thread);
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return this.target.toString();
    }
}
