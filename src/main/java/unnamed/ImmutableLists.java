/*
 * Holds one shared empty list, which ImmutableList.p returns for empty input.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Shared read-only lists. */
public final class ImmutableLists {
    public static final List EMPTY = Collections.emptyList();

    private ImmutableLists() {
    }
}
