package unnamed;

import android.content.res.ColorStateList;

/** The filled rounded background under the short names the black-yellow and heart battery widgets use. */
public class eu3 extends ShapeBackgroundDrawable {
    /** The shared default state (none). */
    public static final Object x = ShapeBackgroundDrawable.sharedState;

    public eu3(rm5 model) {
        super(model.toShapeModel());
    }

    /** A white shape whose corners all take the radius m sets (square until then). */
    public eu3() {
        super((ShapeModel) null);
    }

    /** One radius for all corners. */
    public void m(float radius) {
        setCornerRadius(radius);
    }

    /** Sets the fill colour. */
    public void p(ColorStateList color) {
        setFillColor(color);
    }
}
