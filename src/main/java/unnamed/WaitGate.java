package unnamed;

/**
 * Lets a worker thread wait for a task it posted to the main thread: the worker takes lock, and
 * if the task has not released the gate yet it marks waiting and waits on the gate; the task sets
 * released and wakes it.
 */
public class WaitGate {
    public volatile boolean waiting;
    public volatile boolean released;
    public Object lock;

    /** Called by the posted task when its result is ready. */
    public void release() {
        LockToken token = (LockToken) lock;
        token.acquire();
        try {
            released = true;
            if (waiting) {
                synchronized (this) {
                    notifyAll();
                }
            }
        } finally {
            token.release();
        }
    }
}
