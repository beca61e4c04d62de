/*
 * Undoes one of two registrations, chosen by kind. Kind 0 unregisters the listener from the
 * owner's application context, so it must have been registered there. Any other kind removes the
 * entry from the owner's registry.
 */
package unnamed;

import android.content.Context;

public final class ComponentCallbackRemover implements Disposable {
    public final int kind;
    public final Object owner;
    public final Object listener;

    public ComponentCallbackRemover(int kind, Object owner, Object listener) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object listener = this.listener;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ((Context) owner).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacksListener) listener);
                break;
            default:
                ((RegistryHolder) owner).registry.remove((RegistryEntry) listener);
                break;
        }
    }
}
