/*
 * Dispatches each proxy call by method name and argument count. Reflection passes a null args
 * array for no-argument methods, which argCount turns into 0. Any method not matched below throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Backs a java.util.function.Consumer proxy: accept(value) with a value of the expected class is
 * passed to the callback; equals, hashCode and toString answer for the proxy itself.
 */
public final class ConsumerInvocationHandler implements InvocationHandler {
    public final KClass<?> valueClass;
    public final LayoutInfoCallback callback;

    public ConsumerInvocationHandler(KClass<?> valueClass, LayoutInfoCallback callback) {
        this.valueClass = valueClass;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        int argCount = args == null ? 0 : args.length;
        if ("accept".equals(name) && argCount == 1) {
            // Class.cast throws ClassCastException for a value of another class and lets null
            // through. Returning null suits accept's void result.
            callback.onLayoutInfo(JvmClassMappingKt.getJavaClass(valueClass).cast(args[0]));
            return null;
        }
        if ("equals".equals(name) && argCount == 1) {
            return proxy == args[0];
        }
        if ("hashCode".equals(name) && argCount == 0) {
            // Hashes the callback's identity, not the proxy's. Proxies sharing one callback share
            // a hash, while equals, which compares proxy identity, still tells them apart.
            return System.identityHashCode(callback);
        }
        if ("toString".equals(name) && argCount == 0) {
            return "Consumer(" + callback + ")";
        }
        throw new UnsupportedOperationException("Unexpected method call " + name);
    }
}
