package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;

/** Drawing helpers of the icon editor. */
public final class GraphicsUtils {

    private GraphicsUtils() {
    }

    /**
     * The drawable drawn on a bitmap of width by height pixels. Bits of useDefaults take the
     * drawable's own size instead: 1 its width, 2 its height (4: the default ARGB_8888 config).
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height, int useDefaults) {
        int w = (useDefaults & 1) != 0 ? drawable.getIntrinsicWidth() : width;
        int h = (useDefaults & 2) != 0 ? drawable.getIntrinsicHeight() : height;
        return DrawableKt.toBitmap(drawable, w, h, Bitmap.Config.ARGB_8888);
    }

    /** The colour resource's value in the context's theme. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
