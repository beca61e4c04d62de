/*
 * Base source that passes reads, close and timeout straight through to a wrapped source.
 * Subclasses can override read or close to watch or change the bytes.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements ReadableSource {
    public final ReadableSource delegate;

    public ForwardingSource(ReadableSource delegate) {
        // getClass() throws NullPointerException at once for a null delegate, and the same call on
        // sink does so for a null sink.
        delegate.getClass();
        this.delegate = delegate;
    }

    // Asks the delegate for the requested byte count.
    @Override
    public long read(DataBuffer sink, long byteCount) {
        sink.getClass();
        return delegate.read(sink, byteCount);
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public final IoTimeout timeout() {
        return delegate.timeout();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "(" + delegate + ")";
    }
}
