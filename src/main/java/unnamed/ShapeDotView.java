package unnamed;

import android.content.Context;
import android.graphics.PointF;

/** Shape template: the slots as dots on a circle (eight by default). */
public final class ShapeDotView extends ShapeSlotsView {
    public ShapeDotView(Context context) {
        super(context, 8);
    }

    @Override
    protected PointF slot(int index, int count) {
        return onCircle(index, count, 0.8f);
    }
}
