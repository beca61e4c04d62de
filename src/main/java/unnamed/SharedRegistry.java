package unnamed;

import android.content.Context;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

/**
 * Objects shared by key while anyone holds them: value is the reference queue of collected
 * entries (or, for the app's registry, the shared value), and release drops a collected entry.
 */
public class SharedRegistry {
    private static SharedRegistry instance;

    public Object value;
    public final HashMap<Object, TrackedReference> entries = new HashMap<>();

    public SharedRegistry() {
        this.value = new ReferenceQueue<Object>();
    }

    public static synchronized SharedRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new SharedRegistry();
            instance.value = null;
        }
        return instance;
    }

    public synchronized void release(TrackedReference reference) {
        if (entries.get(reference.key) == reference) {
            entries.remove(reference.key);
        }
    }
}
