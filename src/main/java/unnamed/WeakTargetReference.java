/*
 * Holds its target through a plain weak reference, so this holder alone does not keep the target
 * reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakTargetReference extends WeakReference<Object> {
    public WeakTargetReference(Object target) {
        super(target);
    }
}
