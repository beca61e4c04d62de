package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A placed widget: the coroutine scope its work runs in while it is on screen. */
public interface WidgetSlot {
    CoroutineScope getSlotScope();
}
