package unnamed;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

/** Factories for lazily created values. */
public final class LazyFactories {
    /** Makes an empty mutable node map. */
    public static final Function0<HashMap<Object, Object>> NODE_MAP = HashMap::new;

    private LazyFactories() {
    }
}
