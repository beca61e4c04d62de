package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose drawable state can be forced (stateOverride) for a moment, a pressed look
 * on a click; clearing the override and calling drawableStateChanged restores the real state.
 */
public class StateDrawableView extends ImageView {
    public int[] stateOverride;

    public StateDrawableView(Context context) {
        super(context);
    }

    public StateDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (stateOverride != null) {
            return stateOverride;
        }
        return super.onCreateDrawableState(extraSpace);
    }

    private boolean refreshing;

    /** Recomputes the drawable state (the cached one is dropped) and applies it. */
    @Override
    public void drawableStateChanged() {
        if (!refreshing) {
            refreshing = true;
            try {
                // marks the state dirty and comes back here through the super call below
                refreshDrawableState();
            } finally {
                refreshing = false;
            }
            return;
        }
        super.drawableStateChanged();
    }
}
