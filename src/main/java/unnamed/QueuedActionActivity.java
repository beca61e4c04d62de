package unnamed;

/** A screen that runs actions queued on it once it is ready (for example after a permission). */
public interface QueuedActionActivity {
    void postAction(Runnable action);

    /** Asks the user for an image once the screen is ready and hands it to the listener. */
    void postAction(ImagePickListener listener);
}
