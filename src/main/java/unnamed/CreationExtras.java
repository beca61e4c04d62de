package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Extra values handed to a view model factory when it creates a view model. */
public abstract class CreationExtras {
    protected final Map<Object, Object> map = new HashMap<>();

    public Object get(Object key) {
        return map.get(key);
    }
}
