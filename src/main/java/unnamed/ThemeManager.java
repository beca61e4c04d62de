package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The theme picker's themed-icon switch, read for a context: forContext(context).isEnabled() tells
 * whether icons follow the theme (the flag the switch saves as themepicker_themed_icon_enabled).
 */
public final class ThemeManager {
    public static final ThemeManager INSTANCE = new ThemeManager();

    private ThemeManager() {
    }

    public State forContext(Context context) {
        return new State(PreferenceManager.getDefaultSharedPreferences(context));
    }

    /** The switch as one context's preferences hold it. */
    public static final class State {
        public final SharedPreferences prefs;

        public State(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public boolean isEnabled() {
            return prefs.getBoolean("themepicker_themed_icon_enabled", false);
        }
    }
}
