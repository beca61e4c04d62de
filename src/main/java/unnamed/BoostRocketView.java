/*
 * Reads the system memory figures and shows the share in use as a whole percentage in the view's
 * text, keeping that number in usedPercent.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The boost widget's rocket: refresh shows how much memory is in use, in percent. */
public class BoostRocketView extends TextView {
    public int usedPercent;

    public BoostRocketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        ActivityManager manager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        if (manager != null) {
            manager.getMemoryInfo(info);
        }
        // Without a manager, info stays zeroed and a totalMem of 0 gives 0. The long division
        // truncates: availMem 1000 of totalMem 4000 gives 100 - 25 = 75.
        usedPercent = info.totalMem > 0 ? (int) (100 - info.availMem * 100 / info.totalMem) : 0;
        setText(usedPercent + "%");
    }
}
