/*
 * Frame layout that paints a rounded-corner background under its children. With no stored
 * drawable, dispatchDraw fills a rounded rectangle with a top-to-bottom gradient before the
 * children are drawn. A bitmap background is drawn in draw(), masked to that shape on a software
 * layer; any other drawable goes to the base view and is clipped to the shape.
 * setBackgroundDrawable picks the mode and keeps the stored drawable, gradient, paint and layer
 * type in step.
 */
package com.mi.launcher.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.mi.launcher.cool.R;

import unnamed.StreamUtils;

public class OSWidgetContainer extends FrameLayout {

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    final RectF drawRoundRect = new RectF();
    final Path path = new Path();

    int radius;
    /**
     * Built on the first gradient draw and then reused; it is set back to null only when the
     * background is cleared, which forces a rebuild.
     */
    LinearGradient gradient;

    private Drawable backgroundDrawable;
    /**
     * The gradient colors are read only when the gradient is built, so a change made through the
     * setters shows only once the gradient is null again.
     */
    private int startColor = 0xffff0000;
    private int endColor = 0xffffff00;

    PaintFlagsDrawFilter paintFlagsDrawFilter;
    PorterDuffXfermode porterDuffXfermode;

    public OSWidgetContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OSWidgetContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        radius = getResources().getDimensionPixelSize(R.dimen.widget_background_corner);
        paintFlagsDrawFilter = new PaintFlagsDrawFilter(
                0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // SRC_IN keeps source pixels only where the rounded path was already drawn, which masks
        // the bitmap to the rounded corners.
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (backgroundDrawable == null) {
            // 渐变背景色
            LinearGradient gradient = this.gradient;
            Paint paint = this.paint;
            if (gradient == null) {
                // Vertical gradient along the center column: a 200 by 100 view runs from (100, 0)
                // to (100, 100), and CLAMP repeats the end colors past the ends.
                this.gradient = new LinearGradient(
                        getWidth() / 2f, 0, getWidth() / 2f, getHeight(), startColor, endColor, Shader.TileMode.CLAMP);
                paint.setShader(this.gradient);
            }
            RectF drawRoundRect = this.drawRoundRect;
            drawRoundRect.top = 0;
            drawRoundRect.left = 0;
            drawRoundRect.right = getWidth();
            drawRoundRect.bottom = getHeight();
            float radius = this.radius;
            Path path = this.path;
            // 围成圆角矩形
            StreamUtils.makeRoundRectPath(path, drawRoundRect, radius);
            // 画上背景色
            canvas.drawPath(path, paint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (backgroundDrawable != null) {
            RectF drawRoundRect = this.drawRoundRect;
            drawRoundRect.top = 0;
            drawRoundRect.left = 0;
            drawRoundRect.right = getWidth();
            drawRoundRect.bottom = getHeight();
            Paint paint = this.paint;
            paint.reset();
            canvas.setDrawFilter(paintFlagsDrawFilter);
            float radius = this.radius;
            Path path = this.path;
            // 围成圆角矩形
            StreamUtils.makeRoundRectPath(path, drawRoundRect, radius);

            Drawable drawable = backgroundDrawable;
            if (drawable instanceof BitmapDrawable) {
                // The path is filled first with the freshly reset paint, whose default color is
                // opaque black, giving the shape that SRC_IN keeps the bitmap within; this needs
                // the software layer set in setBackgroundDrawable.
                canvas.drawPath(path, paint);
                paint.setXfermode(porterDuffXfermode);
                // 画背景图
                canvas.drawBitmap(((BitmapDrawable) drawable).getBitmap(), null, drawRoundRect, paint);
                // super.draw runs after the bitmap, so the children appear over it; the base
                // background was cleared, so nothing is drawn beneath.
                super.draw(canvas);
            } else {
                // Non-bitmap drawables were passed to the base view, so this clip rounds both its
                // background and the children.
                canvas.clipPath(path);
                super.draw(canvas);
            }
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {

        super.setBackgroundDrawable(null);
        if (background != null) {
            // 背景图
            if (background instanceof BitmapDrawable) {
                // A ViewGroup sets willNotDraw by default and then skips draw(), so the flag is
                // cleared here for the bitmap branch in draw() to run.
                setWillNotDraw(false);
                backgroundDrawable = background;
                // 软件渲染
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } else {
                backgroundDrawable = background;
                super.setBackgroundDrawable(background);
            }
        } else {
            // A null background drops the stored drawable and the software layer, and restores the
            // gradient paint.
            backgroundDrawable = null;
            gradient = null;
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }
}
