package unnamed;

import android.content.Context;

/**
 * Stands in for the ad SDK's remote ad configuration: no configuration is ever fetched, so ads are
 * enabled nowhere.
 */
public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    private AdConfig() {
    }

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    /** The configuration for a screen's context. */
    public Placement forContext(Context context) {
        return new Placement();
    }

    /** The ad settings of one place in the app. */
    public static final class Placement {
        public boolean isEnabled() {
            return false;
        }
    }
}
