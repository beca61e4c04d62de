package unnamed;

import android.content.Context;
import android.graphics.PointF;

/**
 * Shape template: the slots on a star, alternating between its tips and its inner corners. Kind 0
 * is a five-pointed star (10 slots), kind 1 a six-pointed one (12 slots).
 */
public final class ShapeStarView extends ShapeSlotsView {
    public final int kind;

    public ShapeStarView(Context context, int kind) {
        super(context, kind == 0 ? 10 : 12);
        this.kind = kind;
    }

    @Override
    protected PointF slot(int index, int count) {
        return onCircle(index, count, index % 2 == 0 ? 0.9f : 0.45f);
    }
}
