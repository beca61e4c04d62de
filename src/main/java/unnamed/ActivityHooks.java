package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Hooks a screen into the app before it creates its views: remembers the screen that attached
 * last, so app-wide code can reach the settings screen that is showing.
 */
public final class ActivityHooks {
    public static final ActivityHooks instance = new ActivityHooks();

    private WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityHooks() {
    }

    public void attach(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
