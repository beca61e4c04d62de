package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Read-only copies of lists. */
public final class ImmutableList {
    private ImmutableList() {
    }

    /** A read-only copy of the elements (later changes to the source do not show). */
    public static List p(Collection elements) {
        return elements.isEmpty() ? ImmutableLists.EMPTY : Collections.unmodifiableList(new ArrayList(elements));
    }
}
