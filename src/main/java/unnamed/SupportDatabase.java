package unnamed;

import java.io.Closeable;

/**
 * Database handle whose close method comes from Closeable.
 */
public interface SupportDatabase extends Closeable {
    /**
     * Enables or disables write-ahead logging.
     *
     * @param enabled True if WAL is to be enabled.
     */
    void setWriteAheadLoggingEnabled(boolean enabled);

    SessionHandle getSession();

    String getDatabaseName();
}
