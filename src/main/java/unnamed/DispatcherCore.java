package unnamed;

/**
 * Base of the coroutine dispatchers (BaseDispatcher); keeps the key it is made with.
 */
public abstract class DispatcherCore {
    public final Object key;
    
    protected DispatcherCore(Object key) {
        this.key = key;
    }
}
