package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Hands loaded results to its listeners, with the source they came from. */
public final class ResultDispatcher {
    public final List<LoadCallback> listeners = new ArrayList<>();

    public static void deliver(ResultDispatcher dispatcher, ResultSource source, List items) {
        for (LoadCallback listener : new ArrayList<>(dispatcher.listeners)) {
            listener.onItemsLoaded(source, items);
        }
    }
}
