package unnamed;

/**
 * The callback a PendingQueue pairs with its items.
 */
public interface QueueCallback {
}
