package unnamed;

/**
 * One image load the image loader tracks (Glide's request): begun, cleared, or complete once its
 * resource arrived. NetworkStateMonitor restarts the unfinished ones when the network returns.
 */
public interface ImageRequest {
    /** Starts (or restarts) the load. */
    void begin();

    /** Stops the load and frees what it holds. */
    void clear();

    boolean isComplete();

    boolean isCleared();
}
