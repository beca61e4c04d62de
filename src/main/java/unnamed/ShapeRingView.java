package unnamed;

import android.content.Context;
import android.graphics.PointF;

/**
 * Shape template: the slots on a ring. Kind k has 6 + k slots; with withCentre one more slot sits
 * in the middle.
 */
public final class ShapeRingView extends ShapeSlotsView {
    public final int kind;
    public final boolean withCentre;

    public ShapeRingView(Context context, int kind) {
        this(context, kind, false);
    }

    public ShapeRingView(Context context, int kind, boolean withCentre) {
        super(context, 6 + kind + (withCentre ? 1 : 0));
        this.kind = kind;
        this.withCentre = withCentre;
    }

    @Override
    protected PointF slot(int index, int count) {
        if (withCentre) {
            if (index == count - 1) {
                return new PointF(0, 0);
            }
            return onCircle(index, count - 1, 0.85f);
        }
        return onCircle(index, count, 0.85f);
    }
}
