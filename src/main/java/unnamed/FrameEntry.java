package unnamed;

import android.content.Context;

/** One frame of the frame list ("Frame" + index), in the screen that lists them. */
public class FrameEntry {
    public final Context context;
    public final int index;

    public FrameEntry(Context context, int index) {
        this.context = context;
        this.index = index;
    }
}
