package unnamed;

import android.view.View;

import androidx.core.widget.AutoScrollHelper;

/**
 * Scrolls its target while a drag waits near the target's top or bottom edge (as the platform's
 * {@link AutoScrollHelper} does), with the launcher's settings given by the no-argument setters.
 * Subclasses say how their target scrolls.
 */
public abstract class EdgeAutoScroller extends AutoScrollHelper {
    public EdgeAutoScroller(View target) {
        super(target);
    }

    /** Starts scrolling as soon as the drag reaches an edge. */
    public final void setActivationDelay() {
        setActivationDelay(0);
    }

    /** Edges are inside the target and reach past it while dragging. */
    public final void setEdgeType() {
        setEdgeType(EDGE_TYPE_INSIDE_EXTEND);
    }

    /** The scroll takes the touch events it handles. */
    public final void setExclusive() {
        setExclusive(true);
    }

    public final void setRampDownDuration() {
        setRampDownDuration(500);
    }

    public final void setRampUpDuration() {
        setRampUpDuration(500);
    }

    /** The launcher's targets scroll vertically only. */
    @Override
    public boolean canTargetScrollHorizontally(int direction) {
        return false;
    }
}
