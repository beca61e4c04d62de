package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Previews a widget effect inside its container: the seek bar broadcasts size and place, and
 * applyAdjust scales (size 50 = 100%) and rotates (degrees) the effect view.
 */
public class EffectPreviewController {
    public final Context context;
    public final View container;
    public View effectView;

    public EffectPreviewController(Context context, View container) {
        this.context = context;
        this.container = container;
    }

    public void applyAdjust(int sizeValue, int rotateValue) {
        float scale = sizeValue / 50f;
        effectView.setScaleX(scale);
        effectView.setScaleY(scale);
        effectView.setRotation(rotateValue);
    }
}
