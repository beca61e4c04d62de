package unnamed;

/**
 * Hears the data a Task3 fetched, or why it failed.
 */
public interface DataCallback {
}
