package unnamed;

/** Traces a callback of the HTTP engine: opens a trace section the caller closes. */
public final class CronetLogger {
    private CronetLogger() {
    }

    public static void log(String name) {
        TraceSection.begin(name);
    }
}
