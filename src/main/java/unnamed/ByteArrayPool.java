package unnamed;

import java.util.ArrayDeque;

/** Reuses byte buffers of one size for stream reading, keeping a few free ones. */
public class ByteArrayPool {
    public static final int BUFFER_SIZE = 64 * 1024;
    private static final int MAX_FREE = 8;
    private final ArrayDeque<byte[]> free = new ArrayDeque<>();

    public synchronized byte[] get() {
        byte[] buffer = free.poll();
        return buffer != null ? buffer : new byte[BUFFER_SIZE];
    }

    public synchronized void put(byte[] buffer) {
        if (buffer != null && buffer.length == BUFFER_SIZE && free.size() < MAX_FREE) {
            free.push(buffer);
        }
    }
}
