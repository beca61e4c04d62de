/*
 * Keeps one process-wide manager, created lazily under the class lock by getInstance; every caller
 * shares its decorator field.
 */
package unnamed;

import android.content.Context;

/** Holds the launcher's icon decorator; null until decorations are chosen. */
public final class IconDecoratorManager {
    private static IconDecoratorManager instance;

    public final Context context;
    public IconDecorator decorator;

    private IconDecoratorManager(Context context) {
        this.context = context;
    }

    public static synchronized IconDecoratorManager getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context when there is one, so the singleton does not hold the
            // caller's context; contexts passed on later calls are ignored.
            instance = new IconDecoratorManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }
}
