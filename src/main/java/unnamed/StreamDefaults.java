package unnamed;

/**
 * Loaded with ByteArrayReader (its static initializer makes one).
 */
public final class StreamDefaults {
}
