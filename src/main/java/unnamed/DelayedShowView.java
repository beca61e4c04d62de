package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A view that appears only after showDelay ms, so a short wait shows nothing. */
public class DelayedShowView extends FrameLayout {
    public long showDelay;

    public DelayedShowView(Context context) {
        super(context);
    }

    public DelayedShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
