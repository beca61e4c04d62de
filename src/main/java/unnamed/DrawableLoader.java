package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/** Loads a drawable resource (vector or bitmap) in the given theme (null: no theme). */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    /** The drawable in the context's theme. */
    public static Drawable load(android.content.Context context, int id) {
        return load(context.getResources(), id, context.getTheme());
    }

    public static Drawable load(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
