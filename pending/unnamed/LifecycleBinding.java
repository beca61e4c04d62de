/*
 * Ties a dispatched callback to a lifecycle. It subscribes itself on construction and adds the
 * callback to the dispatcher on each start. It cancels that registration on stop, and detaches
 * everything on destroy or on an explicit cancel().
 */
package unnamed;

import androidx.annotation.NonNull;

public final class LifecycleBinding implements LifecycleObserver, Cancellable {

    public final CallbackDispatcher scope;
    public final LifecycleHost observer;
    public final DispatchedCallback lifecycle;
    /**
     * Registration from the latest start, null before the first start and after cancel().
     */
    public CallbackRegistration job = null;

    public LifecycleBinding(@NonNull CallbackDispatcher scope, @NonNull LifecycleHost observer, @NonNull DispatchedCallback lifecycle) {
        this.scope = scope;
        this.observer = observer;
        this.lifecycle = lifecycle;
        observer.addObserver(this);
    }

    @Override
    public final void cancel() {
        observer.removeObserver(this);
        lifecycle.removeCancellable(this);
        CallbackRegistration job = this.job;
        if (job != null) {
            job.cancel();
        }
        this.job = null;
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            job = scope.addCallback(lifecycle);
        } else if (event == LifecycleEvent.ON_STOP) {
            // After stop, the cancelled registration stays in job until the next start overwrites
            // it or cancel() clears it.
            CallbackRegistration job = this.job;
            if (job != null) {
                job.cancel();
            }
        } else if (event == LifecycleEvent.ON_DESTROY) {
            cancel();
        }
    }
}
