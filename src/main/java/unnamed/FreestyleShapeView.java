package unnamed;

import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Shape template drawn from a picture: the slots at the given points of the picture (ShapePoint,
 * 0..1 on both axes), the picture (a drawable resource) behind them.
 */
public final class FreestyleShapeView extends ShapeSlotsView {
    public final ArrayList points;
    public final int drawableRes;
    public final int type;

    public FreestyleShapeView(Context context, ArrayList points, int drawableRes, int type) {
        super(context, points != null ? points.size() : 0);
        this.points = points != null ? points : new ArrayList();
        this.drawableRes = drawableRes;
        this.type = type;
        if (drawableRes != 0) {
            setBackgroundResource(drawableRes);
        }
    }

    /** The template a free-style widget saved (its points, picture and kind). */
    public FreestyleShapeView(Context context, com.midelor.freestyle.bean.FreeStyleItemBean bean) {
        this(context, bean.points, bean.drawableRes, bean.type);
    }

    @Override
    protected PointF slot(int index, int count) {
        if (index < points.size()) {
            ShapePoint point = (ShapePoint) points.get(index);
            return new PointF(point.x * 2 - 1, point.y * 2 - 1);
        }
        return new PointF(0, 0);
    }
}
