/*
 * Holds a single static, thread-safe ConcurrentHashMap reachable without an instance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ObjectCacheRegistry {
    public static final ConcurrentHashMap registry = new ConcurrentHashMap();

}
