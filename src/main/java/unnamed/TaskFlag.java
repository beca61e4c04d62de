package unnamed;

/** A flag a posted task turns on (enabled) when its delay has passed. */
public class TaskFlag {
    public volatile boolean enabled;
}
