/*
 * Pairs a callback with an item list that starts empty and is never replaced.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingQueue {
    public final QueueCallback callback;
    public final ArrayList items = new ArrayList();
    
    public PendingQueue(final QueueCallback callback) {
        this.callback = callback;
    }
}
