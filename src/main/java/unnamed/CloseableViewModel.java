/*
 * Base view model that owns AutoCloseable resources, kept by key or in a set inside a
 * CloseableState, and closes them quietly when cleared. The clear method closes every resource
 * once, under the state's lock, and then calls the onCleared hook. addCloseable and getCloseable
 * share the same lock.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Unit;

public abstract class CloseableViewModel {
    private final CloseableState impl = new CloseableState();

    public void onCleared() {
    }

    public final void clear$lifecycle_viewmodel_release() {
        CloseableState implVar = this.impl;
        // isCleared is set before closing, so a closeable added afterwards is closed at once
        // instead of stored. onCleared still runs on every call.
        if (implVar != null && !implVar.isCleared) {
            implVar.isCleared = true;
            synchronized (implVar.lock) {
                Iterator<AutoCloseable> entryIterator = implVar.closeables.values().iterator();
                while (entryIterator.hasNext()) {
                    CloseableState.closeQuietly(entryIterator.next());
                }
                Iterator<AutoCloseable> setIterator = implVar.closeableSet.iterator();
                while (setIterator.hasNext()) {
                    CloseableState.closeQuietly(setIterator.next());
                }
                // Only the unkeyed set is emptied; keyed entries stay in the map after being
                // closed.
                implVar.closeableSet.clear();
                Unit unit = Unit.INSTANCE;
            }
        }
        onCleared();
    }

    public final void addCloseable(String key, AutoCloseable closeable) {
        CloseableState impl = this.impl;
        if (impl == null) {
            return;
        }

        if (impl.isCleared) {
            CloseableState.closeQuietly(closeable);
            return;
        }

        AutoCloseable existing;
        synchronized (impl.lock) {
            existing = (AutoCloseable) impl.closeables.put(key, closeable);
        }

        // A closeable replaced under the same key is closed outside the lock.
        CloseableState.closeQuietly(existing);
    }

    public final <T extends AutoCloseable> T getCloseable(String key) {
        CloseableState impl = this.impl;
        if (impl == null) {
            return null;
        }

        T result;
        synchronized (impl.lock) {
            // The cast is unchecked, so asking for the wrong type fails only where the caller uses
            // the result.
            result = (T) impl.closeables.get(key);
        }

        return result;
    }
}
