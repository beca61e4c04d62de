package unnamed;

import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/**
 * The context key of a dispatcher subtype: a context element stored under the base key (such as
 * CoroutineDispatcher.Key) is found under this key too when safeCast accepts it.
 */
public class SubtypeContextKey extends AbstractCoroutineContextKey {
    public SubtypeContextKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        super(baseKey, safeCast);
    }
}
