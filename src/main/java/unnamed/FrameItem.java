package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** One photo frame ("Frame" + index) and the paths of the photos put in it. */
public class FrameItem {
    public final Context context;
    public final int index;
    public ArrayList photoPaths = new ArrayList();

    public FrameItem(Context context, int index) {
        this.context = context;
        this.index = index;
    }
}
