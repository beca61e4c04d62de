package unnamed;

import java.util.Arrays;

/** A byte string that cannot change: a copy of the bytes it was made from. */
public final class ImmutableBytes {
    private final byte[] bytes;

    private ImmutableBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ImmutableBytes copyFrom(byte[] source) {
        return new ImmutableBytes(Arrays.copyOf(source, source.length));
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
