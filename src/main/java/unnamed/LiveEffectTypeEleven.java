package unnamed;

/**
 * Emoji pictures (asset paths) that fall under gravity and pile up at the bottom of the screen.
 */
public class LiveEffectTypeEleven extends LiveEffectItem {
    public final String[] paths;
    public final int count;

    public LiveEffectTypeEleven(int iconRes, int titleRes, String[] paths, int count) {
        super(iconRes, titleRes, "emoji_gravity");
        this.paths = paths;
        this.count = count;
    }
}
