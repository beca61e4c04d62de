package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

/** Context helpers under the short name the battery widgets call them by. */
public final class d03 {
    private d03() {
    }

    /**
     * Registers receiver for filter and returns the current sticky intent, or null (a null
     * receiver only reads it, such as ACTION_BATTERY_CHANGED); see ReceiverUtils.registerReceiverCompat.
     */
    public static Intent g0(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission,
            Handler scheduler, int flags) {
        return ReceiverUtils.registerReceiverCompat(context, receiver, filter, permission, scheduler, flags);
    }
}
