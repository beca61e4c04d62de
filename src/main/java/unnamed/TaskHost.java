package unnamed;

/** A screen that runs queued work (a DefaultSpec) in its own order. */
public interface TaskHost {
    void enqueue(DefaultSpec task);
}
