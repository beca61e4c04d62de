package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches connectivity for the image loader (Glide's connectivity monitor): WidgetBroadcastReceiver
 * kind 5 takes its connectivity broadcasts, stores the new state in connected and, when the
 * network comes back, restarts through listener the requests of listener's request manager that
 * are neither complete nor cleared.
 */
public class NetworkStateMonitor {
    /** The request manager whose requests follow the network (its tracker, and it as the lock). */
    public static final class Listener {
        public final Object requestManager;
        public final RequestQueueTracker requestTracker;

        public Listener(Object requestManager, RequestQueueTracker requestTracker) {
            this.requestManager = requestManager;
            this.requestTracker = requestTracker;
        }
    }

    public final Listener listener;
    public boolean connected;

    public NetworkStateMonitor(Context context, Listener listener) {
        this.listener = listener;
        this.connected = isConnected(context);
    }

    /**
     * Whether a network is connected now. Without the permission to ask (or when the system
     * fails to answer) it counts as connected, so requests are never held back by mistake.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        try {
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (RuntimeException e) {
            return true;
        }
    }
}
