package unnamed;

/** A screen that runs actions queued on it once it is ready (for example after a permission). */
public interface QueuedActionActivity {
    void postAction(Runnable action);
}
