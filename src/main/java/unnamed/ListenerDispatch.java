package unnamed;

import java.util.ArrayList;

/**
 * Hands an event to a list of listeners. Its one caller (DispatchRunnable3 kind 15, which nothing
 * in the program creates yet) gives no more than the event number and the list, so each element
 * that is a Listener gets the event, in list order; other elements are passed over.
 */
public final class ListenerDispatch {
    public interface Listener {
        void onEvent(int event);
    }

    private ListenerDispatch() {
    }

    public static void dispatch(int event, ArrayList listeners) {
        for (Object listener : new ArrayList<Object>(listeners)) {
            if (listener instanceof Listener) {
                ((Listener) listener).onEvent(event);
            }
        }
    }
}
