package unnamed;

/**
 * Counts the started and resumed activities of the process; when the last one pauses or stops,
 * the process lifecycle gets ON_PAUSE and ON_STOP (pausedFlag and stoppedFlag record them).
 */
public class LifecycleCounter {
    public final Registry registry;
    public int startCount;
    public int resumeCount;
    public boolean pausedFlag = true;
    public boolean stoppedFlag = true;

    public LifecycleCounter(Registry registry) {
        this.registry = registry;
    }

    /** Takes the lifecycle events. */
    public interface Registry {
        void handleEvent(LifecycleEvent event);
    }
}
