package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The view that hosts composed content. It keeps the last motion event so that, after a
 * relayout, a simulated move (or hover) at the same place can be sent again.
 */
public class ComposeHostView extends FrameLayout implements NodeOwner {
    public MotionEvent previousMotionEvent;
    public long relayoutTime;
    public boolean showLayoutBounds;

    public ComposeHostView(Context context) {
        super(context);
    }

    public boolean getShowLayoutBounds() {
        return showLayoutBounds;
    }

    /** Sends a copy of event with the given action at eventTime; forceHover marks it as a hover. */
    public void sendSimulatedEvent(MotionEvent event, int action, long eventTime, boolean forceHover) {
        MotionEvent simulated = MotionEvent.obtain(event.getDownTime() == 0 ? SystemClock.uptimeMillis() : event.getDownTime(),
                eventTime, action, event.getX(), event.getY(), event.getMetaState());
        try {
            dispatchTouchEvent(simulated);
        } finally {
            simulated.recycle();
        }
    }
}
