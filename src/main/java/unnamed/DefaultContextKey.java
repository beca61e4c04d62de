/*
 * Singleton coroutine context key with no members, shared through INSTANCE.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DefaultContextKey implements CoroutineContext.Key {
    public static final DefaultContextKey INSTANCE = new DefaultContextKey();
}
