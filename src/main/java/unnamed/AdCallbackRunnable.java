package unnamed;

import android.util.Log;

/** Reports an ad event on the hub's thread: kind 1 a click, kind 2 an impression. */
public class AdCallbackRunnable implements Runnable {
    public final Object source;
    public final int kind;

    public AdCallbackRunnable(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    public AdCallbackRunnable(int kind) {
        this(null, kind);
    }

    @Override
    public void run() {
        Log.d("AdCallback", kind == 1 ? "ad clicked" : "ad impression");
    }
}
