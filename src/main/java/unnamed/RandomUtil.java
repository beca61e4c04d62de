/*
 * Returns count bytes from a single static SecureRandom shared by all callers; a count of zero
 * gives an empty array.
 */
package unnamed;

import java.security.SecureRandom;

/**
 * Random bytes from a secure source.
 */
public final class RandomUtil {
    private static final SecureRandom RANDOM = new SecureRandom();
    
    public static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
