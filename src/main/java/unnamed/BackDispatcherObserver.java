/*
 * Lifecycle observer that, on the ON_CREATE event, gives the back callback the activity's
 * OnBackInvokedDispatcher and then re-applies the callback's stored enabled flag; every other
 * event is ignored.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentActivity;

public final class BackDispatcherObserver implements LifecycleStateObserver {
    public final BackCallback mBackCallback;
    public final ComponentActivity activity;

    public BackDispatcherObserver(ComponentActivity activity, BackCallback callback) {
        mBackCallback = callback;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleHost lifecycleOwner,
                                     LifecycleEvent lifecycleEvent) {
        if (lifecycleEvent == LifecycleEvent.ON_CREATE) {
            OnBackInvokedDispatcher backDispatcher = CompatHelper.getOnBackInvokedDispatcher(activity);
            // The dispatcher is stored before the update call so that the update already sees it.
            mBackCallback.invokedDispatcher = backDispatcher;
            mBackCallback.updateBackInvokedCallbackState(mBackCallback.callbacksEnabled);
        }
    }

}
