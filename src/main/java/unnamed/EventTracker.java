package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;

/**
 * Times the sections that could freeze the main thread ("anr_..." names): a section is begun and
 * ended by name, and one that took longer than {@link #SLOW_MS} is logged. The maps hold the
 * event parameters that the ad and widget code collects.
 */
public final class EventTracker {
    private static final String TAG = "EventTracker";
    /** A section slower than this is logged as slow. */
    public static final long SLOW_MS = 2000;

    public static final HashMap events = new HashMap();
    public static final HashMap params = new HashMap();
    public static final HashMap eventMap = new HashMap();
    private static final HashMap<String, Long> sStarts = new HashMap<>();

    private EventTracker() {
    }

    public static void begin(String section) {
        synchronized (sStarts) {
            sStarts.put(section, SystemClock.uptimeMillis());
        }
    }

    /**
     * Ends a begun section and returns its length in ms (-1 when it was not begun); log asks to
     * log a slow one.
     */
    public static long end(String section, boolean log) {
        Long start;
        synchronized (sStarts) {
            start = sStarts.remove(section);
        }
        if (start == null) {
            return -1;
        }
        long took = SystemClock.uptimeMillis() - start;
        if (log && took > SLOW_MS) {
            Log.w(TAG, section + " took " + took + " ms");
        }
        return took;
    }

    public static void beginSection(String section) {
        begin(section);
    }

    public static long endSection(String section, boolean log) {
        return end(section, log);
    }

    public static void record(String section) {
        begin(section);
    }

    public static long record(String section, boolean log) {
        return end(section, log);
    }

    /** Records one named event (a widget applied, ...). */
    public static void track(String name, String event) {
        synchronized (events) {
            events.put(event, name);
        }
        Log.d(TAG, event + ": " + name);
    }
}
