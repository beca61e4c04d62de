package unnamed;

/**
 * Hears the trim-memory calls a TrimMemoryRegistry hands on.
 */
public interface TrimMemoryListener {
}
