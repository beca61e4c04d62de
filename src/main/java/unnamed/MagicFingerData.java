package unnamed;

import java.util.ArrayList;

/** The magic finger list: allItems is what the list shows, defaultItems the built-in effects. */
public final class MagicFingerData {
    /** Filled by MagicFingerAdapter.onDataLoaded: "none", the built-in effects, the downloaded ones. */
    public static final ArrayList allItems = new ArrayList();
    /** The built-in effects that the application adds at its start. */
    public static final ArrayList defaultItems = MagicFingerItemStore.items;

    private MagicFingerData() {
    }
}
