package unnamed;

/** Traces a step of the HTTP engine: opens a trace section the caller closes. */
public final class CronetLog {
    private CronetLog() {
    }

    public static void trace(String name) {
        TraceSection.begin(name);
    }
}
