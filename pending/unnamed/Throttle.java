/*
 * Serves two separate roles depending on the constructor, with the three Object fields read
 * differently in each. The int constructor holds two Compose int states and an IndexTracker, and
 * setIndex updates them together. The cache constructor holds a cache editor, its sink at index 1
 * and a body sink, and close releases them under the store's lock.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import java.io.IOException;

public final class Throttle {

    public final Object first;
    public final Object second;
    public final Object lock;
    public boolean closed;
    public Object job;

    public Throttle(
            final int minIndex,
            final int maxIndex) {
        first = DeviceUtils.createIntState(minIndex);
        second = DeviceUtils.createIntState(maxIndex);
        lock = new IndexTracker(minIndex, 90, 200);
    }

    public Throttle(
            @NonNull CacheStore lock,
            @NonNull CacheEditor first) {
        this.lock = lock;
        this.first = first;
        second = first.newSink(1);
        job = new CacheBodySink(lock, this, (Sink) second);
    }

    public void close() {
        synchronized ((CacheStore) this.lock) {
            // The flag is read and set under the store's lock, so concurrent close calls run the
            // release steps at most once.
            if (this.closed) {
                return;
            } else {
                this.closed = true;
            }
        }

        IoUtils.closeQuietly((Sink) (this.second));

        try {
            if (false) {
                throw (IOException) null;
            }
            ((CacheEditor) this.first).abort();
        } catch (IOException e) {
            // Abort failures are ignored.
        }
    }

    public void setIndex(int minimum, int current) {
        // A negative minimum leaves both states and the tracker unchanged and goes to throwIllegal
        // instead.
        if (minimum >= 0.0F) {
            ((ParcelableSnapshotMutableIntState) this.first).setIntValue(minimum);
            ((IndexTracker) this.lock).update(minimum);
            ((ParcelableSnapshotMutableIntState) this.second).setIntValue(current);
        } else {
            TinkProtoSerialization.throwIllegal(
                    StringUtils.concat("Index should be non-negative (", minimum, ')')
            );
        }
    }
}
