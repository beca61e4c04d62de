/*
 * Holds shared byte-array constants: a zero-length array and a one-element array holding 0.
 */
package unnamed;

public abstract class ByteConstants implements ByteContract {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final byte[] ZERO_BYTE = new byte[]{0};
}
