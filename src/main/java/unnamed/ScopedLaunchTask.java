package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Work launched once, in its owner's coroutine scope on dispatcher, as soon as someone is
 * active (activeCount above 0); launched keeps it from starting twice.
 */
public class ScopedLaunchTask {
    /** Gives the scope the work runs in. */
    public interface ScopeOwner {
        CoroutineScope getCoroutineScope();
    }

    public final ScopeOwner scopeOwner;
    public final CoroutineContext dispatcher;
    public final Runnable work;
    public final AtomicBoolean launched = new AtomicBoolean(false);
    public int activeCount;

    public ScopedLaunchTask(ScopeOwner scopeOwner, CoroutineContext dispatcher, Runnable work) {
        this.scopeOwner = scopeOwner;
        this.dispatcher = dispatcher;
        this.work = work;
    }
}
