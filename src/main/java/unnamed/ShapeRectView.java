package unnamed;

import android.content.Context;
import android.graphics.PointF;

/**
 * Shape template: the slots along the edges of a square, evenly spaced around it. Kind k has
 * 8 + 4k slots.
 */
public final class ShapeRectView extends ShapeSlotsView {
    public final int kind;

    public ShapeRectView(Context context, int kind) {
        super(context, 8 + 4 * kind);
        this.kind = kind;
    }

    /** A rectangle template whose slots the caller places (pointOffsets); autoLayout as given. */
    public ShapeRectView(Context context, int kind, boolean autoLayout) {
        this(context, kind);
        this.autoLayout = autoLayout;
    }

    @Override
    protected PointF slot(int index, int count) {
        // Walk the perimeter (length 8 on a square from -1 to 1) clockwise from the top left.
        float distance = 8f * index / count;
        float r = 0.85f;
        if (distance < 2) {
            return new PointF((-1 + distance) * r, -r);
        } else if (distance < 4) {
            return new PointF(r, (-1 + distance - 2) * r);
        } else if (distance < 6) {
            return new PointF((1 - (distance - 4)) * r, r);
        }
        return new PointF(-r, (1 - (distance - 6)) * r);
    }
}
