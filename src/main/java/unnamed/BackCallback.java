package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * An activity's back handling on Android 13 and later: while its callbacks are enabled, a back
 * gesture on the window's OnBackInvokedDispatcher runs onBack.
 */
public class BackCallback {
    public OnBackInvokedDispatcher invokedDispatcher;
    public boolean callbacksEnabled;
    private final Runnable onBack;
    private Object registered;

    public BackCallback(Runnable onBack) {
        this.onBack = onBack;
    }

    /** Registers the back callback on the dispatcher when enabled, takes it off when not. */
    public void updateBackInvokedCallbackState(boolean enabled) {
        callbacksEnabled = enabled;
        if (invokedDispatcher == null || Build.VERSION.SDK_INT < 33) {
            return;
        }
        if (enabled && registered == null) {
            OnBackInvokedCallback callback = onBack::run;
            invokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
            registered = callback;
        } else if (!enabled && registered != null) {
            invokedDispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) registered);
            registered = null;
        }
    }

    /** Once the activity is created, attaches the callback to its window's back dispatcher. */
    public static void addObserverForBackInvoker(ComponentActivity activity, BackCallback callback) {
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                callback.invokedDispatcher = activity.getOnBackInvokedDispatcher();
                callback.updateBackInvokedCallbackState(callback.callbacksEnabled);
            }
        });
    }
}
