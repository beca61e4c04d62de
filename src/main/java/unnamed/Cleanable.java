package unnamed;

/** Releases what it holds. */
public interface Cleanable {
    void cleanup();
}
