package unnamed;

import java.util.Iterator;

/** An immutable sequence of bytes. */
public abstract class ByteSequence implements Iterable<Byte> {
    /** The byte at index (0 .. size - 1). */
    public abstract byte byteAt(int index);

    /** The byte at index, as stored (no bounds check beyond the storage's own). */
    public abstract byte readByte(int index);

    public abstract int size();

    /** Copies the bytes from offset on into target, as many as fit. */
    public abstract void copyTo(int offset, byte[] target);

    @Override
    public abstract Iterator iterator();
}
