package unnamed;

/** Watches app launches for the history store; kind tells which events it keeps. */
public class HistoryMonitor {
    public final int kind;

    public HistoryMonitor(int kind) {
        this.kind = kind;
    }
}
