package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * A request whose steps wait in taskQueue: the step that opens the connection queues the pending
 * step first, then each step run takes the next one from the queue.
 */
public class ConnectionTask extends CronetRequest {
    public final ArrayDeque taskQueue = new ArrayDeque();
    public Runnable pendingTask;

    public ConnectionTask(Executor executor) {
        super(executor);
    }

    public void postTask(Runnable task, String name) {
        runAction(task, name);
    }

    /** Runs the next queued step, if any; returns false when the queue is empty. */
    public boolean runNextTask() {
        Runnable next;
        synchronized (taskQueue) {
            next = (Runnable) taskQueue.pollFirst();
        }
        if (next == null) {
            return false;
        }
        next.run();
        return true;
    }
}
