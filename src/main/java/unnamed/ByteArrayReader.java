/*
 * Reads an entire file stream into one byte array. It fills a queue of growing chunks and then
 * joins them. readAllBytes caps the total at Integer.MAX_VALUE - 8 bytes and throws
 * OutOfMemoryError if more data follows. drainBuffers does the joining and trims or pads the first
 * chunk to the exact length.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteArrayReader {
    public static final int ZERO = 0;

    /**
     * Expects the chunks in read order, holding at least totalLength bytes between them. For 300
     * bytes in chunks of 128 and 512, the first chunk is copied into a 300-byte array and 172
     * bytes of the second follow at offset 128.
     */
    public static byte[] drainBuffers(ArrayDeque arrayDeque, int totalLength) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) arrayDeque.remove();
        if (first.length == totalLength) {
            return first;
        }
        int remaining = totalLength - first.length;
        byte[] result = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] next = (byte[]) arrayDeque.remove();
            int min = Math.min(remaining, next.length);
            System.arraycopy(next, 0, result, totalLength - remaining, min);
            remaining -= min;
        }
        return result;
    }

    public static byte[] readAllBytes(FileInputStream fileInputStream) throws IOException {
        byte[] result;
        fileInputStream.getClass();
        ArrayDeque arrayDeque = new ArrayDeque(20);
        int total = ZERO;
        // highestOneBit(0) is 0, so the first chunk is 128 bytes. Later chunks grow to 512, 2048
        // and 8192, and then double each time.
        int min = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        while (total < 2147483639) {
            int chunkSize = Math.min(min, 2147483639 - total);
            byte[] buffer = new byte[chunkSize];
            arrayDeque.add(buffer);
            int offset = 0;
            while (offset < chunkSize) {
                int read = fileInputStream.read(buffer, offset, chunkSize - offset);
                if (read != -1) {
                    offset += read;
                    total += read;
                } else {
                    return drainBuffers(arrayDeque, total);
                }
            }
            // Grow the next buffer, clamped to the int range
            long grown = (long) min * (min < 4096 ? 4 : 2);
            if (grown > 2147483647L) {
                min = Integer.MAX_VALUE;
            } else if (grown < -2147483648L) {
                min = Integer.MIN_VALUE;
            } else {
                min = (int) grown;
            }
        }
        if (fileInputStream.read() == -1) {
            result = drainBuffers(arrayDeque, 2147483639);
        } else {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return result;
    }

    static {
        new StreamDefaults();
    }
}
