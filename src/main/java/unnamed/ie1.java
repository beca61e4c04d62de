package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observer of a lifecycle with one method per step: f created, onStart, s resumed, p paused,
 * onStop, g destroyed. Added to a Lifecycle, it gets each event through onStateChanged.
 */
public interface ie1 extends LifecycleEventObserver {
    void f(ni3 owner);

    void onStart(ni3 owner);

    void s(ni3 owner);

    void p(ni3 owner);

    void onStop(ni3 owner);

    void g(ni3 owner);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ni3 owner = new ni3(source);
        switch (event) {
            case ON_CREATE:
                f(owner);
                break;
            case ON_START:
                onStart(owner);
                break;
            case ON_RESUME:
                s(owner);
                break;
            case ON_PAUSE:
                p(owner);
                break;
            case ON_STOP:
                onStop(owner);
                break;
            case ON_DESTROY:
                g(owner);
                break;
            default:
                break;
        }
    }
}
