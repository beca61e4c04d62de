package unnamed;

import com.welrovan.lib.theme.config.ThemeConfigService;

/** The theme store's catalogue as text, for the pages that list its themes. */
public final class RandomSeedHolder {
    private RandomSeedHolder() {
    }

    /**
     * The catalogue (from the store's server, or its cached copy where no network may be used);
     * "" when there is none.
     */
    public static String readThemeJson() {
        try {
            String json = ThemeConfigService.getConfig();
            return json != null ? json : "";
        } catch (Exception e) {
            return "";
        }
    }
}
