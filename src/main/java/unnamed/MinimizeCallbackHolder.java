package unnamed;

import android.os.Bundle;

/** Holds who is told when a custom tab is minimized. */
public class MinimizeCallbackHolder {
    /** Told the tab was minimized, with its extras. */
    public interface Callback {
        void onMinimized(Bundle extras);
    }

    public final Callback callback;

    public MinimizeCallbackHolder(Callback callback) {
        this.callback = callback;
    }
}
