package unnamed;

import android.util.TypedValue;

/** A TypedValue per thread, reused by resource lookups instead of allocating one each time. */
public final class ThreadLocalCache {
    public static final ThreadLocal<TypedValue> cache = ThreadLocal.withInitial(TypedValue::new);

    private ThreadLocalCache() {
    }
}
