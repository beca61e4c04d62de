package unnamed;

/**
 * A sheet that closes on request: dismissRequested is set, callback is told the new state
 * (0 = hidden), then close runs (animate, from a user action, keeping the content).
 */
public class DismissibleSheet {
    /** Told the sheet's state. */
    public interface StateCallback {
        void notifyState(int state);
    }

    public boolean dismissRequested;
    public StateCallback callback;
    public boolean open = true;

    public DismissibleSheet(StateCallback callback) {
        this.callback = callback;
    }

    public void close(boolean animate, boolean fromUser, boolean keepContent) {
        open = false;
    }
}
