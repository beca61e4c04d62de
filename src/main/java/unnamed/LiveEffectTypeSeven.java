package unnamed;

/**
 * A footprint preset drawn as steps walking across the screen.
 */
public class LiveEffectTypeSeven extends LiveEffectItem {
    public LiveEffectTypeSeven(int iconRes, int titleRes, String name) {
        super(iconRes, titleRes, name);
    }
}
