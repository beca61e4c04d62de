package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

/** Errors raised while walking collections. */
public final class ThrowHelper {
    private ThrowHelper() {
    }

    /** The error for a collection that still had an element (it.next()) when it should not. */
    public static ConcurrentModificationException fromIterator(Iterator<?> it) {
        return new ConcurrentModificationException("unexpected element: " + it.next());
    }
}
