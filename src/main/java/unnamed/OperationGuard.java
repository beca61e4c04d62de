package unnamed;

/**
 * Refuses an operation the object does not allow (a change to a frozen FrozenLinkedHashMap).
 */
public final class OperationGuard {
    public static void reject() {
        throw new UnsupportedOperationException();
    }
}
