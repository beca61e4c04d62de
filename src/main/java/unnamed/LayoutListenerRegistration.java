package unnamed;

import java.lang.reflect.Method;

/** A registered window layout listener; unregister calls the remove method with the same consumer. */
public final class LayoutListenerRegistration {
    public final Method removeMethod;
    public final Object component;
    public final Object consumer;

    public LayoutListenerRegistration(Method removeMethod, Object component, Object consumer) {
        this.removeMethod = removeMethod;
        this.component = component;
        this.consumer = consumer;
    }

    public void unregister() {
        try {
            removeMethod.invoke(component, consumer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
