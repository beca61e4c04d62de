package unnamed;

/** A task waiting to run once; cleared after it ran. */
public class PendingTask {
    public Runnable task;

    public PendingTask(Runnable task) {
        this.task = task;
    }
}
