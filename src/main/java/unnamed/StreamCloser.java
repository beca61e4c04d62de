/*
 * Closes any Closeable quietly: a null stream is skipped and an IOException from close is
 * swallowed.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Closes streams, ignoring a failure to close. */
public final class StreamCloser {
    private StreamCloser() {
    }

    public static void close(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
