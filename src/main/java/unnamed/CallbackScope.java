/*
 * Immutable holder that pairs a Continuation2 scope with a Function1 callback; the constructor
 * takes the scope first.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackScope {
    public final Function1 callback;
    public final Continuation2 scope;

    public CallbackScope(Continuation2 scope, Function1 callback) {
        this.callback = callback;
        this.scope = scope;
    }
}
