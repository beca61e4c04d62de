package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * A source of bytes read into a DataBuffer; read gives the count read, -1 at the end.
 */
public interface ReadableSource extends Closeable {
    long read(DataBuffer sink, long byteCount);
    
    void close() throws IOException;
    
    IoTimeout timeout();
}
