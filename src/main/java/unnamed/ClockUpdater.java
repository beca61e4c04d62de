package unnamed;

import android.widget.TextClock;

/** Updates a clock widget once a minute while running. */
public abstract class ClockUpdater {
    public final ClockHost host;
    public boolean running;

    public ClockUpdater(ClockHost host) {
        this.host = host;
    }

    /** Shows the current time on the host. */
    public abstract void updateTime();
}
