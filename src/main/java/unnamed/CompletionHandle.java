/*
 * Holds a one-shot result. The first complete call stores the value and tells every waiting
 * listener, and a listener added later is told the stored result at once, under the same lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A result that completes once; listeners added before or after are told it. */
public class CompletionHandle {
    private boolean completed;
    private Object result;
    private final List<CompletionListener> listeners = new ArrayList<>();

    public synchronized boolean complete(Object value) {
        // Any later call keeps the first result and returns false.
        if (completed) {
            return false;
        }
        completed = true;
        result = value;
        for (CompletionListener listener : listeners) {
            listener.onComplete(value);
        }
        // The list is emptied so completed listeners are not held; later ones are answered
        // directly by addListener.
        listeners.clear();
        return true;
    }

    public synchronized void addListener(CompletionListener listener) {
        if (completed) {
            listener.onComplete(result);
        } else {
            listeners.add(listener);
        }
    }

    public synchronized boolean isCompleted() {
        return completed;
    }
}
