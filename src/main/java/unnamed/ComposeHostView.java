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

    /**
     * Sends a copy of event with the given action at eventTime; forceHover marks it as a hover
     * (a move goes out as a hover move). Hover actions go to the hover dispatch, others are touches.
     */
    public void sendSimulatedEvent(MotionEvent event, int action, long eventTime, boolean forceHover) {
        if (forceHover && action == MotionEvent.ACTION_MOVE) {
            action = MotionEvent.ACTION_HOVER_MOVE;
        }
        MotionEvent simulated = MotionEvent.obtain(event.getDownTime() == 0 ? SystemClock.uptimeMillis() : event.getDownTime(),
                eventTime, action, event.getX(), event.getY(), event.getMetaState());
        try {
            if (action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER
                    || action == MotionEvent.ACTION_HOVER_EXIT) {
                dispatchHoverEvent(simulated);
            } else {
                dispatchTouchEvent(simulated);
            }
        } finally {
            simulated.recycle();
        }
    }
}
