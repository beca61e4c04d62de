package unnamed;

import android.content.ComponentCallbacks;

/**
 * Component callbacks registered with the application context; a ComponentCallbackRemover unregisters them.
 */
public interface ComponentCallbacksListener extends ComponentCallbacks {
}
