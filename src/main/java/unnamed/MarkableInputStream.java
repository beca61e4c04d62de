package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * A buffered stream that can go back to its mark, its buffer taken from a pool and given back by
 * release.
 */
public class MarkableInputStream extends BufferedInputStream {
    private final ByteArrayPool pool;

    public MarkableInputStream(InputStream in, ByteArrayPool pool) {
        super(in, 1);
        this.pool = pool;
        this.buf = pool.get();
    }

    /** Gives the buffer back to the pool; the stream is not read afterwards. */
    public synchronized void release() {
        if (buf != null) {
            pool.put(buf);
            buf = null;
        }
    }

    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot go back to the mark", e);
        }
    }
}
