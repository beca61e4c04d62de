/*
 * Composite page callback that relays each scroll-state, scroll and selection event to every
 * registered callback in list order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class CallbackList extends PageCallback {
    /**
     * Starts with room for three; callers add and remove entries directly, but not while an event
     * is being dispatched.
     */
    public final ArrayList<PageCallback> callbacks = new ArrayList<>(3);

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Changing the list during the loop can surface as ConcurrentModificationException, which
        // is logged rather than thrown, and callbacks not yet reached miss that event.
        try {
            for (PageCallback callback : callbacks) {
                callback.onPageScrollStateChanged(state);
            }
        } catch (ConcurrentModificationException e) {
            ErrorLogger2.logError("Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        try {
            for (PageCallback callback : callbacks) {
                callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        } catch (ConcurrentModificationException e) {
            ErrorLogger2.logError("Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        try {
            for (PageCallback callback : callbacks) {
                callback.onPageSelected(position);
            }
        } catch (ConcurrentModificationException e) {
            ErrorLogger2.logError("Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
    }
}
