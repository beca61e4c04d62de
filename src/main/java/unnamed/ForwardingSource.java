package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements ReadableSource {
    public final ReadableSource delegate;

    public ForwardingSource(ReadableSource delegate) {
        // Throws NullPointerException right away if delegate is null, not on first use.
        delegate.getClass();
        this.delegate = delegate;
    }

    // Always asks the delegate for an 8192-byte segment.
    @Override
    public long read(DataBuffer sink, long byteCount) {
        sink.getClass();
        return delegate.read(sink, 8192L);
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
        // Prints as the subclass's simple name wrapping the delegate's toString, as in
        // "Name(delegate)".
        return getClass().getSimpleName() + "(" + delegate + ")";
    }
}
