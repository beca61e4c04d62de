/*
 * Holds a lazy layout's interval list and runs the caller's content block against itself while it
 * is being constructed. Field initializers run before the constructor body, so the block can
 * already use intervalScope and intervals; b returns that same list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyLayoutBuilder extends androidx.compose.foundation.lazy.layout.b {
    public static final ComposableLambdas DEFAULT_BLOCK = ComposableLambdas.DEFAULT;
    public boolean hasChanged;
    public final IntervalScope intervalScope = new IntervalScope(this);
    public final IntervalList intervals = new IntervalList();

    public LazyLayoutBuilder(Function1 function1) {
        function1.invoke(this);
    }

    @Override
    public final IntervalList b() {
        return this.intervals;
    }
}
