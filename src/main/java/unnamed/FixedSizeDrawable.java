/*
 * Wraps a drawable and reports the width and height given at construction as its intrinsic size,
 * so layouts measure it at those values.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class FixedSizeDrawable extends WrappedDrawable {
    public final int width;
    public final int height;

    public FixedSizeDrawable(final int width, final int height, final Drawable drawable) {
        super(drawable);
        this.width = width;
        this.height = height;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.width;
    }
}
