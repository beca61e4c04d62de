package unnamed;

import android.content.Intent;

/** Builds the per-widget intents of the collection's widgets. */
public final class IntentHelper {
    private IntentHelper() {
    }

    /** Sets the action prefix + id (one distinct action per widget) and puts key = value. */
    public static void setActionAndExtra(String prefix, int id, Intent intent, String key, int value) {
        intent.setAction(prefix + id);
        intent.putExtra(key, value);
    }

    /** Same as setActionAndExtra. */
    public static void putWidgetAction(String prefix, int id, Intent intent, String key, int value) {
        setActionAndExtra(prefix, id, intent, key, value);
    }
}
