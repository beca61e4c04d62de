package unnamed;

import java.util.HashMap;

/**
 * The data providers known by source name (a theme's colour configuration, for one), each held
 * in an entry; an unknown name gives an entry without a provider.
 */
public final class ProviderRegistry {
    /** One registered source: its provider, null when none is registered. */
    public static final class Entry {
        public final Object provider;

        Entry(Object provider) {
            this.provider = provider;
        }
    }

    private static final HashMap<String, Entry> entries = new HashMap<>();

    private ProviderRegistry() {
    }

    public static synchronized void register(String source, Object provider) {
        entries.put(source, new Entry(provider));
    }

    public static synchronized Entry get(String source) {
        Entry entry = entries.get(source);
        return entry != null ? entry : new Entry(null);
    }
}
