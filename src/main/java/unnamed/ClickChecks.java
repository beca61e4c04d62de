package unnamed;

import android.os.SystemClock;

import java.util.WeakHashMap;

/** Drops repeated taps: an item may be clicked again only 500 ms after its last accepted tap. */
public final class ClickChecks {
    private static final long MIN_INTERVAL_MS = 500L;
    private static final WeakHashMap<Object, Long> lastClicks = new WeakHashMap<>();

    private ClickChecks() {
    }

    public static synchronized boolean isAllowed(Object item) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(item);
        if (last != null && now - last < MIN_INTERVAL_MS) {
            return false;
        }
        lastClicks.put(item, now);
        return true;
    }
}
