package unnamed;

/**
 * A photo effect that drops bubbles over the screen.
 */
public class LiveEffectTypeEight extends LiveEffectItem {
    public LiveEffectTypeEight(int iconRes, int titleRes, String name) {
        super(iconRes, titleRes, name);
    }
}
