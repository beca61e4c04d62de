package unnamed;

/**
 * Something with a lifecycle (a screen) that observers can join and leave; its events reach them
 * through its androidx lifecycle.
 */
public interface LifecycleHost extends LifecycleOwner {
    default void addObserver(androidx.lifecycle.LifecycleObserver observer) {
        getLifecycle().addObserver(observer);
    }

    default void removeObserver(androidx.lifecycle.LifecycleObserver observer) {
        getLifecycle().removeObserver(observer);
    }
}
