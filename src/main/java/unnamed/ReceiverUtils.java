package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

/** Resource helpers. */
public final class ReceiverUtils {
    private ReceiverUtils() {
    }

    /** The colour of a resource, resolved against the context's theme where the platform allows it. */
    public static int getColor(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(resId);
        }
        return context.getResources().getColor(resId);
    }

    /**
     * Registers a receiver; flags is 2 (exported) or 4 (not exported), passed on where the
     * platform (API 33+) asks for it.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return registerReceiverCompat(context, receiver, filter, null, null, flags);
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter,
            String permission, Handler handler, int flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, permission, handler, flags);
        }
        return context.registerReceiver(receiver, filter, permission, handler);
    }
}
