/*
 * Fans the system's time broadcasts out to clock widgets through a single receiver. register and
 * unregister keep the clock list and the receiver in step, and dispatch turns each action into one
 * callback per clock. All three methods are synchronized on the class, so no clock is added or
 * removed halfway through a dispatch.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * One time receiver shared by the clock widgets: registered with the first clock, unregistered
 * after the last; each minute tick, time or time-zone change and date change goes to every
 * registered clock.
 */
public final class ClockReceiverRegistry {
    private static final List<ClockWidgetCallbacks> CLOCKS = new ArrayList<>();
    private static Context sContext;
    private static BroadcastReceiver sReceiver;

    private ClockReceiverRegistry() {
    }

    public static synchronized void register(Context context, ClockWidgetCallbacks clock) {
        // A clock registered twice is kept once, so it gets each event once and a single
        // unregister removes it.
        if (CLOCKS.contains(clock)) return;
        CLOCKS.add(clock);
        if (sReceiver == null) {
            // The receiver is registered on the application context so that unregister uses the
            // same context, whichever clock came first.
            sContext = context.getApplicationContext();
            sReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    dispatch(intent.getAction());
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            filter.addAction(Intent.ACTION_DATE_CHANGED);
            sContext.registerReceiver(sReceiver, filter);
        }
    }

    public static synchronized void unregister(ClockWidgetCallbacks clock) {
        CLOCKS.remove(clock);
        if (CLOCKS.isEmpty() && sReceiver != null) {
            try {
                sContext.unregisterReceiver(sReceiver);
            } catch (IllegalArgumentException ignored) {
                // already gone
            }
            // The receiver is cleared even when unregistering failed, so the next register
            // registers a fresh one.
            sReceiver = null;
        }
    }

    static synchronized void dispatch(String action) {
        // A copy is looped over because a callback may register or unregister a clock on this same
        // thread, which would otherwise change the list mid-loop.
        for (ClockWidgetCallbacks clock : new ArrayList<>(CLOCKS)) {
            if (Intent.ACTION_TIME_TICK.equals(action)) {
                clock.onTimeTick();
            } else if (Intent.ACTION_DATE_CHANGED.equals(action)) {
                clock.onDateChange();
            } else {
                // Both ACTION_TIME_CHANGED and ACTION_TIMEZONE_CHANGED reach this branch.
                clock.onTimeChange();
            }
        }
    }
}
