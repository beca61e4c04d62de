/*
 * Runs when one awaited deferred value finishes and resumes a continuation that is shared by every
 * handler of the same AwaitAllState. A failure resumes that continuation with a FailedState. The
 * first failure to win the resume also disposes the handlers through the disposer in
 * _disposer$volatile. A success decrements the shared not-completed counter. Only the handler
 * whose decrement reaches zero gathers the values in the order of job.deferreds and resumes with
 * that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Result;

public final class AwaitAllHandler extends CompletionHandlerNode {

    /**
     * Gives atomic access to _disposer$volatile; invoke reads it and casts the value to
     * HandlerDisposer.
     */
    public static final AtomicReferenceFieldUpdater DISPOSER = AtomicReferenceFieldUpdater.newUpdater(AwaitAllHandler.class,
            Object.class, "_disposer$volatile");

    private volatile Object _disposer$volatile;

    public Disposable handle;

    public final AwaitAllState job;

    public final ResumableContinuation continuation;

    public AwaitAllHandler(AwaitAllState job, ResumableContinuation continuation) {
        this.job = job;
        this.continuation = continuation;
    }

    @Override // unnamed.CompletionHandlerNode
    public final boolean isOnCancelling() {
        return false;
    }

    @Override // unnamed.CompletionHandlerNode
    public final void invoke(Throwable th) {
        ResumableContinuation cont = this.continuation;
        if (th != null) {
            // tryResume returns a token only to the first caller that resumes; a null token means
            // the continuation was already resumed, so a later failure does nothing here.
            ResumeToken token = cont.tryResume(new FailedState(false, th), null);
            if (token != null) {
                cont.completeResume(token);
                // The disposer is read only after the resume completes; if none has been set yet,
                // no handlers are disposed from this call.
                HandlerDisposer disposer = (HandlerDisposer) DISPOSER.get(this);
                if (disposer != null) {
                    disposer.disposeAll();
                    return;
                }
            }
        } else {
            AtomicIntegerFieldUpdater notCompleted = AwaitAllState.NOT_COMPLETED_COUNT;
            AwaitAllState job = this.job;
            // Example: with three deferreds the count goes 3 to 2 to 1 to 0, and only the third
            // success builds the list, so the continuation is resumed once.
            if (notCompleted.decrementAndGet(job) == 0) {
                DeferredValue[] deferreds = job.deferreds;
                ArrayList arrayList = new ArrayList<>(deferreds.length);
                for (DeferredValue deferred : deferreds) {
                    arrayList.add(deferred.getCompleted());
                }
                cont.resumeWith(Result.constructor_impl(arrayList));
            }
        }
    }
}
