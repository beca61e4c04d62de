package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Delivers ad callbacks on the main thread, in the order they are posted. */
public final class AdCallbackHub {
    public final Handler handler;
    /** The request whose ad events this hub delivers (a failed banner load resets it). */
    public AdRequest owner;

    public AdCallbackHub() {
        this(new Handler(Looper.getMainLooper()));
    }

    public AdCallbackHub(Handler handler) {
        this.handler = handler;
    }

    public static void post(AdCallbackHub hub, Runnable callback) {
        hub.handler.post(callback);
    }
}
