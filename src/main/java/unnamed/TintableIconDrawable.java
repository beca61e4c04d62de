/*
 * Draws a background drawable with an icon drawable on top, both stretched to this drawable's
 * bounds. Alpha reaches both layers, while a colour filter reaches only the icon.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A weather icon drawn over a background: tints go to the inner iconDrawable only, so the
 * background keeps its colours.
 */
public class TintableIconDrawable extends Drawable {
    /**
     * May be null, and each use here checks it, while iconDrawable is used without a check.
     */
    public final Drawable background;
    public final Drawable iconDrawable;

    public TintableIconDrawable(Drawable background, Drawable iconDrawable) {
        this.background = background;
        this.iconDrawable = iconDrawable;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (background != null) background.setBounds(bounds);
        iconDrawable.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        if (background != null) background.draw(canvas);
        iconDrawable.draw(canvas);
    }

    /**
     * The size comes from the icon alone; the background is stretched to whatever bounds follow.
     */
    @Override
    public int getIntrinsicWidth() {
        return iconDrawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return iconDrawable.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        if (background != null) background.setAlpha(alpha);
        iconDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        iconDrawable.setColorFilter(colorFilter);
    }

    /**
     * Always translucent, whatever the layers hold, so it is never treated as opaque.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
