/*
 * Binds typed values or null to indexed parameters of a closeable statement.
 */
package unnamed;

import java.io.Closeable;

public interface BindableStatement extends Closeable {
    void bindDouble(int i, double d);

    void bindBlob(int i, byte[] bArr);

    void bindString(int i, String str);

    void bindLong(int i, long j);

    void bindNull(int i);
}
