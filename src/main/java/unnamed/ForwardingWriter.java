/*
 * Forwards each bind call unchanged to the delegate statement, so binding goes straight through to
 * it.
 */
package unnamed;

public final class ForwardingWriter implements BindableStatement {
    public final StatementDelegate delegate;

    public ForwardingWriter(StatementDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void bindDouble(int i, double d) {
        this.delegate.bindDouble(i, d);
    }

    @Override
    public final void bindLong(int i, long j) {
        this.delegate.bindLong(i, j);
    }

    /**
     * Does nothing and never closes the delegate.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void bindBlob(int i, byte[] bArr) {
        // getClass() works as a null check, throwing NullPointerException before a null array
        // reaches the delegate.
        bArr.getClass();
        this.delegate.bindBlob(i, bArr);
    }

    @Override
    public final void bindNull(int i) {
        this.delegate.bindNull(i);
    }

    @Override
    public final void bindString(int i, String str) {
        // Same null check: a null string throws here instead of being bound.
        str.getClass();
        this.delegate.bindString(i, str);
    }
}
