/*
 * A single shared CoroutineOwner whose context is EmptyCoroutineContext, which holds no elements,
 * so it carries no job or dispatcher.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyCoroutineOwner implements CoroutineOwner {
    public static final EmptyCoroutineOwner INSTANCE = new EmptyCoroutineOwner();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
