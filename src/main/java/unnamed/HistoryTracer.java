package unnamed;

/** Keeps the trace of the history store's work; kind tells how much. */
public class HistoryTracer {
    public final int kind;

    public HistoryTracer(int kind) {
        this.kind = kind;
    }
}
