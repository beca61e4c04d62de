package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

/** The last battery level and status broadcast, and the listeners told of each change. */
public class BatteryState {
    private static BatteryState sInstance;

    public final ArrayList<BatteryListener> listeners = new ArrayList<>();
    public int level;
    public int status;
    /** The level of a full battery (the broadcast's scale, 100 when it gives none). */
    public int scale = 100;

    /**
     * The app's one battery state: made on first use from the last battery broadcast, then kept
     * current by a receiver of the battery broadcasts (BroadcastDispatchReceiver kind 1).
     */
    public static synchronized BatteryState getInstance(Context context) {
        if (sInstance == null) {
            BatteryState state = new BatteryState();
            Context app = context.getApplicationContext();
            Intent last = app.registerReceiver(new BroadcastDispatchReceiver(1, state),
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (last != null) {
                state.level = last.getIntExtra("level", 0);
                state.status = last.getIntExtra("status", 0);
                state.scale = last.getIntExtra("scale", 100);
            }
            sInstance = state;
        }
        return sInstance;
    }
}
