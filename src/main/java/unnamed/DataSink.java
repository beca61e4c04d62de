/*
 * Declares a closeable, flushable sink that writes a long amount from a DataBuffer and exposes its
 * timeout settings.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface DataSink extends Closeable, Flushable {
    void write(DataBuffer buffer, long j);

    @Override
    void close();

    @Override
    void flush();

    TimeoutSettings timeout();
}
