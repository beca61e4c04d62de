package unnamed;

/** Listens to screen on/off for a feature; adapter leads to the feature's state. */
public class ScreenReceiverHolder {
    public final Object adapter;

    public ScreenReceiverHolder(Object adapter) {
        this.adapter = adapter;
    }
}
