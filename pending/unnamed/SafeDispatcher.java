/*
 * Wraps a BaseDispatcher under a fixed name: dispatch, dispatchYield and isDispatchNeeded go
 * straight to the wrapped dispatcher, while delay and timeout calls go to delegate. toString
 * returns the given name, not the wrapped dispatcher's text.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SafeDispatcher extends BaseDispatcher implements DelaySupport {
    public final DelaySupport delegate;
    public final BaseDispatcher dispatcher;
    public final String name;

    public SafeDispatcher(BaseDispatcher dispatcher, String name) {
        this.dispatcher = dispatcher;
        this.name = name;
        // The wrapped dispatcher is reused as delegate only when it already implements
        // DelaySupport; otherwise FallbackDelay.INSTANCE takes its place, so delegate is never
        // null and delay calls always have a target.
        DelaySupport delay = dispatcher instanceof DelaySupport ? (DelaySupport) dispatcher : null;
        this.delegate = delay != null ? delay : FallbackDelay.INSTANCE;
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, ResumableContinuation continuation) {
        this.delegate.scheduleResumeAfterDelay(timeMillis, continuation);
    }


    @Override
    public final TimeoutHandle invokeOnTimeout(long j, Runnable runnable, CoroutineContext coroutineContext) {
        return this.delegate.invokeOnTimeout(j, runnable, coroutineContext);
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable block) {
        this.dispatcher.dispatch(coroutineContext, block);
    }
    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable block) {
        this.dispatcher.dispatchYield(coroutineContext, block);
    }
    @Override
    public final boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        return this.dispatcher.isDispatchNeeded(coroutineContext);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
