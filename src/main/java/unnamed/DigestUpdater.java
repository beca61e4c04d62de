package unnamed;

import java.security.MessageDigest;

/** Feeds a cache key's bytes and its value into a digest. */
public interface DigestUpdater {
    void updateDigest(byte[] data, Object value, MessageDigest messageDigest);
}
