/*
 * An abstract coroutine dispatcher that is also Closeable and exposes an underlying Executor; the
 * static execute method uses no instance.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class TaskExecutor extends CoroutineDispatcher implements Closeable
{
    static {
        // Built once at class load; the key object is not kept in any field.
        new SubtypeContextKey(CoroutineDispatcher.Key, new IndexedFunction(3));
    }
    
    public abstract Executor getExecutor();

    /** Runs the task on the shared background pool. */
    public static void execute(Runnable task) {
        BackgroundExecutor.execute(task);
    }
}
