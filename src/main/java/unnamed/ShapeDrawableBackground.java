package unnamed;

import android.graphics.drawable.GradientDrawable;

/** A dialog's background shape, with rounded corners. */
public class ShapeDrawableBackground extends GradientDrawable {
}
