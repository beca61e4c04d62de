package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A container that holds back a hover exit for a moment, so a hover that only passes between two
 * children does not count as leaving; the held event is sent later if no new enter came.
 */
public class HoverHost extends FrameLayout {
    /** Set while a hover exit waits to be sent. */
    public boolean hoverActive;
    /** The last hover event seen, the held exit while hoverActive. */
    public MotionEvent lastHoverEvent;

    public HoverHost(Context context) {
        super(context);
    }

    public HoverHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sends the held exit on to the children and forgets it. */
    public void dispatchHoverExit(MotionEvent event) {
        super.dispatchHoverEvent(event);
        event.recycle();
        lastHoverEvent = null;
    }
}
