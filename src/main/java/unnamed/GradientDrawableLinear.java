/*
 * Draws a filled rectangle of one colour with corners of 6 dp, scaled by the screen density; no
 * gradient is ever set on it.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

/** A rounded swatch of one colour. */
public class GradientDrawableLinear extends GradientDrawable {
    public GradientDrawableLinear(Resources resources, int color) {
        setShape(RECTANGLE);
        setCornerRadius(6 * resources.getDisplayMetrics().density);
        setColor(color);
    }
}
