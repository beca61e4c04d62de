/*
 * FutureTask that, once finished, passes its outcome to a TaskCallbackHolder: either the
 * TaskResult returned by the callable, or a TaskResult wrapping the failure. A cancelled task
 * reports nothing. The callback is cleared afterwards in every case.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class CallbackFutureTask extends FutureTask {
    /**
     * Assigned from outside before the task finishes. done() sets it back to null.
     */
    public TaskCallbackHolder callback;

    @Override
    public final void done() {
        try {
            if (isCancelled()) {
                return;
            }

            try {
                TaskCallbackHolder holder = callback;
                // get() does not block here because done() runs only after completion.
                Object result = get();
                holder.setResult((TaskResult) result);
            } catch (InterruptedException | ExecutionException e) {
                callback.setResult(new TaskResult(e));
            }
        } finally {
            this.callback = null;
        }
    }

    public CallbackFutureTask(Callable callable) {
        super(callable);
    }
}
