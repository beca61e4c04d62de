package unnamed;

import com.lib.liveeffect.views.ColorGradientPickerLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Takes the gradient picked in the gradient picker dialog; kind 7 is the live effect list's. */
public class GradientCallback implements Function1<Object, Unit> {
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

    /** The done button hands over the gradient editor. */
    @Override
    public Unit invoke(Object layout) {
        onGradientPicked((ColorGradientPickerLayout) layout);
        return Unit.INSTANCE;
    }
}
