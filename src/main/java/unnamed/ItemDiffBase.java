package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** Helpers shared by several screens. */
public class ItemDiffBase {

    /**
     * Starts background work bound to owner's lifecycle: {@code H(owner).V(dispatcher) { work }.R { ui }}
     * runs work on dispatcher, then ui on the main thread; both are dropped once owner is destroyed.
     */
    public static LifecycleWork H(LifecycleOwner owner) {
        return new LifecycleWork(owner);
    }
}
