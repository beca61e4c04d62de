package unnamed;

import android.content.Context;

/** Whether the rounded screen corners are drawn, and the context their setting is read from. */
public class CornerState {
    public final Object context;
    public boolean cornerEnabled;

    public CornerState(Context context) {
        this.context = context;
    }
}
