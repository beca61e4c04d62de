package unnamed;

/** Gives a stream back at its start so it can be read again; cleanup releases it. */
public interface StreamRewinder {
    Object rewindAndGet();

    void cleanup();
}
