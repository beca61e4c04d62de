package unnamed;

import com.lib.liveeffect.views.ColorGradientPickerLayout;

/** Takes the gradient picked in the gradient picker dialog; kind 7 is the live effect list's. */
public class GradientCallback {
    public final int kind;
    public final Object owner;
    public ColorGradientPickerLayout picked;

    public GradientCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onGradientPicked(ColorGradientPickerLayout layout) {
        picked = layout;
    }
}
