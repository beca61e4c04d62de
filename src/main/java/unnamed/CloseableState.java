package unnamed;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** What a view model closes when it is cleared: keyed and unkeyed closeables. */
public final class CloseableState {
    public final Object lock = new Object();
    public final Map<String, AutoCloseable> closeables = new HashMap<>();
    public final Set<AutoCloseable> closeableSet = new LinkedHashSet<>();
    public volatile boolean isCleared;

    /** Closes it, turning a failure into an unchecked one; null is fine. */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
