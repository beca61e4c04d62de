package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/** The records kept from the app history store, looked up by their class. */
public class HistoryRegistry {
    /** The configuration used when none is given: keep every record. */
    public static final Object DEFAULT_CONFIG = "all";

    public ArrayList items;
    public HashSet itemSet;
    public Object config;
    public AppHistoryStore historyStore;

    /** The records that are instances of cls, in the order they were added. */
    public ArrayList find(Class cls) {
        ArrayList found = new ArrayList();
        if (items != null) {
            for (Object item : items) {
                if (cls.isInstance(item)) {
                    found.add(item);
                }
            }
        }
        return found;
    }
}
