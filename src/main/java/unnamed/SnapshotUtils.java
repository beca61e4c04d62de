package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Copies of collections that stay safe to walk while the original changes. */
public final class SnapshotUtils {
    private SnapshotUtils() {
    }

    /** A new list of the collection's elements, without the nulls a weak set may hold. */
    public static <T> ArrayList<T> getSnapshot(Collection<T> other) {
        ArrayList<T> result = new ArrayList<>(other.size());
        for (T item : other) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
