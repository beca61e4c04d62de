/*
 * Wraps one of two deferred calls in a Runnable, chosen by kind. A kind of 0 applies two views to
 * a ViewController's host, and any other value forwards a string key and a Bundle to a
 * CallbackHolder's callback. The owner, first and second must have the types the chosen branch
 * casts them to, or run() throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class DelegateRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public DelegateRunnable(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                ViewController controller = (ViewController) this.owner;
                View firstView = (View) this.first;
                View secondView = (View) this.second;
                ViewController.apply(controller.host, firstView, secondView);
            }
            break;
            default: {
                CallbackHolder viewBridge = (CallbackHolder) this.owner;
                String key = (String) this.first;
                Bundle data = (Bundle) this.second;
                viewBridge.callback.extraCallback(key, data);
            }
            break;
        }
    }

}
