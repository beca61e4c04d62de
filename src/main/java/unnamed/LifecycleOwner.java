package unnamed;

/** Something with a lifecycle that observers follow (a screen, or a page's view). */
public interface LifecycleOwner extends androidx.lifecycle.LifecycleOwner {
}
