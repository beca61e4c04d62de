package unnamed;

/**
 * Hears each lifecycle event of a host (BackDispatcherObserver).
 */
public interface LifecycleStateObserver {
    void onStateChanged(LifecycleHost host, LifecycleEvent event);
}
