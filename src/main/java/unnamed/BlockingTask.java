package unnamed;

/**
 * The task an OwnedRunnable names in its toString.
 */
public interface BlockingTask {
}
