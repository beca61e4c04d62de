package unnamed;

import android.os.Trace;

/** Trace sections (names are cut to the 127 characters systrace allows). */
public final class TraceHelper {
    private TraceHelper() {
    }

    public static void beginSection(String name) {
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
