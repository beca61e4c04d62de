package unnamed;

import android.util.Log;

/** Reports on the hub's thread that the ad of a listener was closed (kind 3). */
public class AdNotifyRunnable implements Runnable {
    public final int kind;
    public final Object source;

    public AdNotifyRunnable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        Log.d("AdCallback", "ad closed");
    }
}
