package unnamed;

import java.util.Collection;

/** Collection helpers. */
public final class ListUtil {
    private ListUtil() {
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }
}
