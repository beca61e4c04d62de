package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Hands events to its listeners, in the order they registered. */
public class EventDispatcher {
    public final List<Listener> listeners = new ArrayList<>();

    public void dispatch(DispatchEvent event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event);
        }
    }

    /** Told each event. */
    public interface Listener {
        void onEvent(DispatchEvent event);
    }
}
