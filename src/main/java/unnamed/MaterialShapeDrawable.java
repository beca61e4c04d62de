package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A filled shape with rounded corners (the background of the app's dialogs and cards): a fill
 * colour and one corner radius for all corners.
 */
public class MaterialShapeDrawable extends Drawable {
    /** The shared default shape settings (touched to make sure they are set up before use). */
    public static final Object defaults = new Object();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private ColorStateList mFillColor = ColorStateList.valueOf(0xFFFFFFFF);
    private float mCornerRadius;

    public MaterialShapeDrawable() {
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setCornerRadius(float radius) {
        if (mCornerRadius != radius) {
            mCornerRadius = radius;
            invalidateSelf();
        }
    }

    public float getCornerRadius() {
        return mCornerRadius;
    }

    public void setFillColor(ColorStateList color) {
        mFillColor = color != null ? color : ColorStateList.valueOf(0);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        mRect.set(b);
        mPaint.setColor(mFillColor.getColorForState(getState(), mFillColor.getDefaultColor()));
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mPaint);
    }

    @Override
    public boolean isStateful() {
        return mFillColor.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return mFillColor.isStateful();
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), mCornerRadius);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
