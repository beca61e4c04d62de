/*
 * FloatProperty mapping a float onto a view's vertical scale through getScaleY and setScaleY. Each
 * ScalableView passed in must be a View, or the cast fails.
 */
package unnamed;

import android.view.View;

public final class ScaleYProperty extends FloatProperty {
    @Override // unnamed.FloatProperty
    public final void setValue(ScalableView scalableView, float value) {
        ((View) (Object) scalableView).setScaleY(value);
    }

    @Override // unnamed.FloatProperty
    public final float getValue(ScalableView scalableView) {
        return ((View) (Object) scalableView).getScaleY();
    }
}
