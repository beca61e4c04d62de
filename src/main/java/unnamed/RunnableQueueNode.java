/*
 * A linked-list node that pairs a runnable with the executor it should run on.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RunnableQueueNode {
    /**
     * Shared node with a null runnable and executor, usable as a marker distinct from a real
     * entry.
     */
    public static final RunnableQueueNode EMPTY = new RunnableQueueNode(null, null);
    public RunnableQueueNode next;
    public final Executor executor;
    public final Runnable runnable;

    public RunnableQueueNode(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
