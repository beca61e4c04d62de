package unnamed;

import java.util.ArrayList;

/** The icon masks chosen and where they are saved (mask.settings: the provider's context and uris). */
public class IconMaskHolder {
    public final ArrayList<IconMaskOption> options = new ArrayList<>();
    public final Mask mask;

    public IconMaskHolder(Object context, Object uriFactory) {
        this.mask = new Mask(new Settings(context, uriFactory));
    }

    /** The mask section: its settings. */
    public static final class Mask {
        public final Settings settings;

        public Mask(Settings settings) {
            this.settings = settings;
        }
    }

    /** Where the settings are: a context and the provider's uri factory. */
    public static final class Settings {
        public final Object context;
        public final Object uriFactory;

        public Settings(Object context, Object uriFactory) {
            this.context = context;
            this.uriFactory = uriFactory;
        }
    }
}
