package unnamed;

import java.util.concurrent.Executor;

/**
 * A request that swaps in its next connection (pending) as the active one before opening it.
 */
public class ConnectionHolder extends CronetRequest {
    public Object active;
    public Object pending;

    public ConnectionHolder(Executor executor) {
        super(executor);
    }
}
