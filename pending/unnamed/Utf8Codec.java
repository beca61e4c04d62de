/*
 * Abstract UTF-8 codec: subclasses supply decode and encode over a byte range, while encodedLength
 * counts the bytes a string needs and encodeUtf8 encodes with the JDK and copies the result into a
 * caller's buffer.
 */
package unnamed;

import ads_mobile_sdk.pi3;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Codec {
    public abstract String decode(byte[] buffer, int offset, int length);

    public abstract int encode(String str, byte[] bytes, int i, int i2);

    public int encodedLength(String str) {
        int length = str.length();
        int i2 = 0;
        // Skip the leading ASCII run, one byte per char
        while (i2 < length && str.charAt(i2) < 128) {
            i2++;
        }
        // Starts at one byte per char; the loop below adds the extra bytes.
        int i3 = length;
        while (i2 < length) {
            char charAt2 = str.charAt(i2);
            // For a char below 2048, (127 - c) >>> 31 is 1 only when c is 128 or more, so 'é'
            // (233) adds 1 and 'a' adds 0.
            if (charAt2 >= 2048) {
                // The remainder, starting at this char, is counted in one call
                try {
                    i3 += pi3.a(str, i2);
                } catch (EncodingException unused) {
                    // When the helper throws, the JDK encoder's byte count is used instead.
                    return str.getBytes(StandardCharsets.UTF_8).length;
                }
                break;
            } else {
                // Adds one extra byte for chars in the two-byte range
                i3 += (127 - charAt2) >>> 31;
                i2++;
            }
        }
        // A total past the int range wraps below the char count; adding 2^32 in the message
        // restores the real length.
        if (i3 < length) {
            Errors.fail(StringUtils.concat(4294967296L + i3, "UTF-8 length does not fit in int: "));
            return 0;
        }
        return i3;
    }

    public static int encodeUtf8(String str, byte[] bytes, int i, int i2) {
        byte[] bytes2 = str.getBytes(StandardCharsets.UTF_8);
        // The fourth argument is the space available from the offset, not the buffer's end index.
        if (bytes2.length > i2) {
            throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
        }
        System.arraycopy(bytes2, 0, bytes, i, bytes2.length);
        // Returns the offset just past the copied bytes, so offset 4 plus 3 bytes gives 7.
        return bytes2.length + i;
    }
}
