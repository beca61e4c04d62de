package unnamed;

import android.os.Trace;

/** Trace sections for systrace; each log or trace begins a section the caller ends. */
public final class TraceLog {
    public static final TraceLog instance = new TraceLog();

    private TraceLog() {
    }

    public static void log(String section) {
        Trace.beginSection(section.length() > 127 ? section.substring(0, 127) : section);
    }

    public void trace(String section) {
        log(section);
    }
}
