/*
 * Wraps a byte array by value. The constructor copies the first length bytes in, and copyBytes
 * hands out a fresh copy. equals, hashCode and toString all work on the contents.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class Bytes {

    public final byte[] bytes;

    public Bytes(byte[] data, int length) {
        bytes = new byte[length];
        System.arraycopy(data, 0, bytes, 0, length);
    }

    @Nullable
    public static Bytes of(@Nullable byte[] data) {
        // Null input is reported and answered with null rather than an exception.
        if (data == null) {
            ErrorLogger.report("data must be non-null");
            return null;
        }
        return new Bytes(data, Math.min(data.length, data.length));
    }

    public final byte[] copyBytes() {
        byte[] source = bytes;
        byte[] copy = new byte[source.length];
        System.arraycopy(source, 0, copy, 0, source.length);
        return copy;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (!(other instanceof Bytes)) return false;
        byte[] otherBytes = ((Bytes) other).bytes;
        return Arrays.equals(otherBytes, bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public final String toString() {
        byte[] source = bytes;
        StringBuilder sb = new StringBuilder(source.length * 2);

        for (byte b : source) {
            // Masking turns a signed byte into 0..255, so each byte prints as two lowercase hex
            // digits; e.g. -1 becomes 255 and prints ff.
            int value = b & 0xFF;
            sb.append("0123456789abcdef".charAt(value / 16));
            sb.append("0123456789abcdef".charAt(value % 16));
        }

        return "Bytes(" + sb.toString() + ")";
    }
}
