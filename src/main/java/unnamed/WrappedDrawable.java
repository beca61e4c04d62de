/*
 * Forwards drawing, bounds, level, state, alpha, colour filter, tint, opacity and size to the
 * inner drawable. It also registers itself as that drawable's callback, so invalidations and
 * scheduled frames coming from the inner one pass up to whatever hosts this wrapper. With no inner
 * drawable it draws nothing, reports transparent opacity and -1 for both sizes.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A drawable that draws another one, the inner drawable, and forwards its state to it. */
public class WrappedDrawable extends Drawable implements Drawable.Callback {
    public Drawable innerDrawable;

    public WrappedDrawable(Drawable drawable) {
        setInnerDrawable(drawable);
    }

    /**
     * The old drawable's callback is cleared first so it can no longer invalidate this wrapper.
     * The new one is given the current bounds because onBoundsChange fires only on later changes.
     */
    public void setInnerDrawable(Drawable drawable) {
        if (innerDrawable != null) {
            innerDrawable.setCallback(null);
        }
        innerDrawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
            drawable.setBounds(getBounds());
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (innerDrawable != null) innerDrawable.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (innerDrawable != null) innerDrawable.setBounds(bounds);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // The returned boolean tells the framework whether the look changed and a redraw is
        // needed; it is false when there is no inner drawable.
        return innerDrawable != null && innerDrawable.setLevel(level);
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return innerDrawable != null && innerDrawable.setState(state);
    }

    @Override
    public boolean isStateful() {
        // Views usually push state only to drawables that report themselves stateful, so this must
        // follow the inner drawable.
        return innerDrawable != null && innerDrawable.isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        if (innerDrawable != null) innerDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (innerDrawable != null) innerDrawable.setColorFilter(colorFilter);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        if (innerDrawable != null) innerDrawable.setTintList(tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        if (innerDrawable != null) innerDrawable.setTintMode(tintMode);
    }

    @Override
    public int getOpacity() {
        return innerDrawable != null ? innerDrawable.getOpacity() : android.graphics.PixelFormat.TRANSPARENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return innerDrawable != null ? innerDrawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return innerDrawable != null ? innerDrawable.getIntrinsicHeight() : -1;
    }

    /**
     * Passed on through this wrapper's own callback, so a host that only knows the wrapper still
     * redraws when the inner drawable animates.
     */
    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
