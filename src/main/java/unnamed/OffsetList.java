package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * @param <E> element type
 */
public interface OffsetList<E> extends List<E>, RandomAccess {
    /**
     * Returns another OffsetList for the given offset.
     */
    OffsetList<E> withOffset(int offset);
}
