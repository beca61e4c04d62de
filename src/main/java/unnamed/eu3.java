package unnamed;

import android.content.res.ColorStateList;

/** The filled rounded background under the short names the black-yellow and heart battery widgets use. */
public class eu3 extends ShapeBackgroundDrawable {
    /** The shared default state (none). */
    public static final Object x = ShapeBackgroundDrawable.sharedState;

    public eu3(rm5 model) {
        super(model.toShapeModel());
    }

    /** Sets the fill colour. */
    public void p(ColorStateList color) {
        setFillColor(color);
    }
}
