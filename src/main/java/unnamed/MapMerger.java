package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
    /**
     * Merges the second map into the first, copying the first when it is not mutable.
     */
    public static MapBuilder mergeMaps(Object map, Object maplocal) {
        MapBuilder mapbuilder = (MapBuilder) map;
        AbstractMap other = (MapBuilder) maplocal;
        // An empty second map returns the first unchanged and uncopied, even when it is not
        // mutable.
        if (!other.isEmpty()) {
            if (!mapbuilder.isMutable) {
                mapbuilder = mapbuilder.mutableCopy();
            }
            // Runs on the copy as well, always before putAll.
            mapbuilder.ensureMutable();
            if (!other.isEmpty()) {
                mapbuilder.putAll(other);
            }
        }
        return mapbuilder;
    }
}
