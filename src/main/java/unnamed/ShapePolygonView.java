package unnamed;

import android.content.Context;
import android.graphics.PointF;

/**
 * Shape template: the slots on the corners and edge middles of a regular polygon. Kind k has
 * 3 + k corners, so 2(3 + k) slots.
 */
public final class ShapePolygonView extends ShapeSlotsView {
    public final int kind;

    public ShapePolygonView(Context context, int kind) {
        super(context, 2 * (3 + kind));
        this.kind = kind;
    }

    @Override
    protected PointF slot(int index, int count) {
        int corners = Math.max(3, count / 2);
        PointF a = onCircle(index / 2, corners, 0.9f);
        if (index % 2 == 0) {
            return a;
        }
        PointF b = onCircle((index / 2 + 1) % corners, corners, 0.9f);
        return new PointF((a.x + b.x) / 2, (a.y + b.y) / 2);
    }
}
