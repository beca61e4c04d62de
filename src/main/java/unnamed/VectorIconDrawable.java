package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/** A drawable resource (a vector picture) loaded for the given theme, or null if it cannot load. */
public final class VectorIconDrawable extends DrawableWrapper {
    private VectorIconDrawable(Drawable drawable) {
        super(drawable);
    }

    public static VectorIconDrawable create(Resources res, int resId, Resources.Theme theme) {
        try {
            Drawable d = res.getDrawable(resId, theme);
            return d == null ? null : new VectorIconDrawable(d);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
