/*
 * A coroutine body that runs the task's work directly on the launching coroutine and returns Unit,
 * so it never suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine body of a ScopedLaunchTask (kind 3): runs its work in the launched coroutine. */
public class ScopeWorker implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ScopedLaunchTask task;
    public final Continuation<? super Unit> completion;
    public final int kind;

    public ScopeWorker(ScopedLaunchTask task, Continuation<? super Unit> completion, int kind) {
        this.task = task;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        task.work.run();
        // Returning Unit rather than a suspension marker completes the coroutine as soon as the
        // work returns.
        return Unit.INSTANCE;
    }
}
