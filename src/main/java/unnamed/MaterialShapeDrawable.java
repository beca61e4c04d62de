package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A shape filled with a colour: its bounds with rounded corners (the background of the app's
 * dialogs, cards and widgets). The corners come from its appearance when it has one (each corner
 * its own size), else from one corner radius for all corners.
 */
public class MaterialShapeDrawable extends Drawable {
    /** The shared default appearance state (none: each drawable takes its own). */
    public static final Object defaults = null;

    private final ShapeAppearanceBuilder appearance;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorStateList fillColor = ColorStateList.valueOf(0xFFFFFFFF);
    private float cornerRadius;

    /** A white shape with square corners until set otherwise. */
    public MaterialShapeDrawable() {
        this(null);
    }

    public MaterialShapeDrawable(ShapeAppearanceBuilder appearance) {
        this.appearance = appearance;
        paint.setStyle(Paint.Style.FILL);
    }

    /** One radius for all corners (used when the drawable has no appearance). */
    public void setCornerRadius(float radius) {
        if (cornerRadius != radius) {
            cornerRadius = radius;
            invalidateSelf();
        }
    }

    /** The same as setCornerRadius (the library's other name for it). */
    public void setCornerSize(float size) {
        setCornerRadius(size);
    }

    public float getCornerRadius() {
        return cornerRadius;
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
        float tl = cornerRadius;
        float tr = cornerRadius;
        float br = cornerRadius;
        float bl = cornerRadius;
        if (appearance != null) {
            tl = appearance.topLeftSize.size;
            tr = appearance.topRightSize.size;
            br = appearance.bottomRightSize.size;
            bl = appearance.bottomLeftSize.size;
        }
        Path path = new Path();
        path.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean isStateful() {
        return fillColor != null && fillColor.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return isStateful();
    }

    @Override
    public void getOutline(Outline outline) {
        if (appearance == null) {
            outline.setRoundRect(getBounds(), cornerRadius);
        } else {
            super.getOutline(outline);
        }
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
