package unnamed;

import android.view.ViewGroup;

/** A container that tells its parent it can take focus once it has views. */
public class FocusableContainer {
    public final ViewGroup container;

    public FocusableContainer(ViewGroup container) {
        this.container = container;
    }
}
