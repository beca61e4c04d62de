package unnamed;

import android.graphics.Rect;

/** The layout of an animation: its bounds and its duration in ms. */
public class LayoutInfo {
    public final Rect bounds;
    private final float duration;

    public LayoutInfo(Rect bounds, float duration) {
        this.bounds = bounds;
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }
}
