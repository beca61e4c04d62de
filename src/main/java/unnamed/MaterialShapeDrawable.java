package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A shape filled with a colour: its bounds with the rounded corners its appearance gives. */
public class MaterialShapeDrawable extends Drawable {
    /** The shared default appearance state (none: each drawable takes its own). */
    public static final Object defaults = null;

    private final ShapeAppearanceBuilder appearance;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorStateList fillColor;

    public MaterialShapeDrawable(ShapeAppearanceBuilder appearance) {
        this.appearance = appearance;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setFillColor(ColorStateList color) {
        fillColor = color;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (fillColor == null) return;
        paint.setColor(fillColor.getColorForState(getState(), fillColor.getDefaultColor()));
        RectF rect = new RectF(getBounds());
        float tl = appearance.topLeftSize.size;
        float tr = appearance.topRightSize.size;
        float br = appearance.bottomRightSize.size;
        float bl = appearance.bottomLeftSize.size;
        Path path = new Path();
        path.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
