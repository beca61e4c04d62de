/*
 * Fills a new array of the requested length from one shared SecureRandom; a negative count throws
 * NegativeArraySizeException.
 */
package unnamed;

import java.security.SecureRandom;

/** Random bytes from a secure source. */
public final class RandomBytes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomBytes() {
    }

    public static byte[] generate(int count) {
        byte[] bytes = new byte[count];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
