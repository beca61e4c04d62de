package unnamed;

/**
 * A neon lamp preset drawn as glowing dots along the screen edge.
 */
public class LiveEffectTypeSix extends LiveEffectItem {
    public LiveEffectTypeSix(int iconRes, int titleRes, String name) {
        super(iconRes, titleRes, name);
    }
}
