package unnamed;

import java.util.HashMap;

/** Holds view models by key for as long as its owner lives. */
public class ViewModelStore {
    private final HashMap<String, Object> mMap = new HashMap<>();

    public final Object get(String key) {
        return mMap.get(key);
    }

    public final void put(String key, Object viewModel) {
        mMap.put(key, viewModel);
    }

    public final void clear() {
        mMap.clear();
    }
}
