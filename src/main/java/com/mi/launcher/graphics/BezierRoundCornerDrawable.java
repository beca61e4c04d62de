/*
 * Fills a rounded rectangle kept in one Path. The path is rebuilt whenever the bounds or the
 * radius change, and draw only fills it with the paint. Colour, alpha and colour filter changes
 * touch just the paint and invalidate.
 */
package com.mi.launcher.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A filled rectangle whose corners are smooth (squircle-like) curves: each corner is a cubic
 * Bézier reaching 1.28 × the radius along the edges, so the curve blends into the sides.
 */
public class BezierRoundCornerDrawable extends Drawable {
    private static final int DEFAULT_COLOR = 0x33FFFFFF;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float radius;

    public BezierRoundCornerDrawable() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(DEFAULT_COLOR);
    }

    /** Uses the default colour: white at 20% opacity, readable on a dark sidebar. */
    public void setColor() {
        setColor(DEFAULT_COLOR);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // Rebuilt here against the current bounds, because onBoundsChange runs only when the
        // bounds themselves change.
        buildPath(getBounds());
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        buildPath(bounds);
    }

    private void buildPath(Rect b) {
        path.reset();
        // With empty bounds the path stays reset, so draw paints nothing.
        if (b.isEmpty()) return;
        float l = b.left, t = b.top, r = b.right, bo = b.bottom;
        // How far each corner curve reaches along its edges, capped at half the shorter side so
        // opposite corners never overlap. For example, radius 20 on 100 by 30 bounds gives 25.6,
        // capped to 15.
        float e = Math.min(radius * 1.28f, Math.min(b.width(), b.height()) / 2f);
        // Control points only a tenth of e from the corner pull the curve tight into it, giving
        // the smooth rather than circular corner.
        float c = e * 0.1f;
        path.moveTo(l + e, t);
        path.lineTo(r - e, t);
        path.cubicTo(r - c, t, r, t + c, r, t + e);
        path.lineTo(r, bo - e);
        path.cubicTo(r, bo - c, r - c, bo, r - e, bo);
        path.lineTo(l + e, bo);
        path.cubicTo(l + c, bo, l, bo - c, l, bo - e);
        path.lineTo(l, t + e);
        path.cubicTo(l, t + c, l + c, t, l + e, t);
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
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
        // Translucent because the default colour is partly transparent and the corner areas stay
        // uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
