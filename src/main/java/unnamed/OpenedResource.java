package unnamed;

import java.io.Closeable;

/** A resource opened for use; closing it gives it back. */
public interface OpenedResource extends Closeable {
}
