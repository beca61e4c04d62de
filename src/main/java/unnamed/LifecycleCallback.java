package unnamed;

/**
 * A callback a ConfigHolder holds with its enabled flag.
 */
public interface LifecycleCallback {
}
