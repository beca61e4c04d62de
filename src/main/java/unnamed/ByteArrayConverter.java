package unnamed;

/** Turns loaded bytes into the data a loader hands on (a stream, a buffer ...), of getDataClass's type. */
public interface ByteArrayConverter {
    Class getDataClass();

    Object toStream(byte[] data);
}
