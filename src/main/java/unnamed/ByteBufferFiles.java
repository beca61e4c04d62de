package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Byte buffers to and from files. */
public final class ByteBufferFiles {
    private ByteBufferFiles() {
    }

    /** Writes the whole buffer (from its start) to file, replacing what it held. */
    public static void toFile(ByteBuffer buffer, File file) throws IOException {
        buffer.position(0);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            channel.truncate(0);
            while (buffer.hasRemaining()) {
                channel.write(buffer);
            }
            channel.force(false);
        } finally {
            buffer.position(0);
        }
    }
}
