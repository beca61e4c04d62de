/*
 * Abstract sink that writes length bytes from an array, starting at offset.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteSink {
    public abstract void write(final byte[] bytes, final int offset, final int length) throws IOException;
}
