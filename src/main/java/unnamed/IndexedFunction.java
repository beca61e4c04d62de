package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 3: the safe cast of a coroutine context element to a TaskExecutor (null otherwise). */
public final class IndexedFunction implements Function1<Object, Object> {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        if (kind == 3) {
            return element instanceof TaskExecutor ? element : null;
        }
        throw new IllegalStateException("unknown kind " + kind);
    }
}
