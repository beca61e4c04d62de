package unnamed;

/** Work queued to run later on a posted task. */
public interface PendingWorker {
    void process();
}
