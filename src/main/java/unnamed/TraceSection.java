package unnamed;

import android.os.Trace;

/** Opens a trace section; the caller closes it with Trace.endSection(). */
public final class TraceSection {
    private TraceSection() {
    }

    public static void begin(String name) {
        Trace.beginSection(TraceSections.sectionName(name));
    }
}
