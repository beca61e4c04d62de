package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Registers a receiver with the export flag where the platform asks for it (4: not exported);
 * reads a colour resource in the context's theme.
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return ReceiverUtils.registerReceiverCompat(context, receiver, filter, flags);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
