package unnamed;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

/** A request manager that follows a lifecycle: it starts, stops and ends with it. */
public class LifecycleTarget implements LifecycleListener {
    public final Lifecycle lifecycle;
    public boolean started;
    public boolean destroyed;

    public LifecycleTarget(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStart() {
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        lifecycle.removeListener(this);
    }
}
