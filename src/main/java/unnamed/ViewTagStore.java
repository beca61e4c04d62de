package unnamed;

import java.util.WeakHashMap;

/** Per-view data kept beside the views (AndroidX ViewCompat's view map). */
public final class ViewTagStore {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewTagStore() {
    }
}
