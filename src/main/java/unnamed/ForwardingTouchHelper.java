package unnamed;

import android.view.View;

/** Forwards a long press on a view to a popup; forwarding is set once it started. */
public abstract class ForwardingTouchHelper {
    public final View sourceView;
    public boolean forwarding;
    public Runnable disallowIntercept;
    public Runnable triggerLongPress;

    public ForwardingTouchHelper(View sourceView) {
        this.sourceView = sourceView;
    }

    public void clearCallbacks() {
        if (triggerLongPress != null) sourceView.removeCallbacks(triggerLongPress);
        if (disallowIntercept != null) sourceView.removeCallbacks(disallowIntercept);
    }

    /** Opens the popup; true if forwarding can start. */
    public abstract boolean onForwardingStarted();
}
