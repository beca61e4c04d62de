package unnamed;

/**
 * The time span from the last metrics upload to now (both in ms).
 */
public final class UploadTimeWindow {
    public final long startMs;
    public final long endMs;
    
    public UploadTimeWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
