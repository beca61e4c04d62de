package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that can be frozen: MapMerger copies a frozen one before merging into it.
 */
public class MapBuilder extends LinkedHashMap {
    public boolean isMutable = true;
    
    public MapBuilder() {
    }
    
    public MapBuilder(Map map) {
        super(map);
    }
    
    /** A changeable copy of this map. */
    public MapBuilder mutableCopy() {
        return new MapBuilder(this);
    }
    
    /** Throws when the map is frozen. */
    public void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
