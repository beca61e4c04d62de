/*
 * Holds a shared empty byte array and hashBytes, which continues a hash from seed h, adding each
 * byte as a signed value from -128 to 127.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteHashes {
  public static final byte[] EMPTY_BYTES = new byte[0];

  static {
    ByteBuffer.wrap(EMPTY_BYTES);
  }

  public static int hashBytes(int h, int offset, int length, byte[] bytes) {
    // 31-based rolling hash over bytes[offset, offset + length)
    for (int i = offset; i < offset + length; i++) {
      h = h * 31 + (int) bytes[i];
    }
    return h;
  }
}
