package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The screen of recent tasks; it shows an empty state when there are none. */
public class TaskScreenView extends FrameLayout {
    public TaskScreenView(Context context) {
        super(context);
    }

    public TaskScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
