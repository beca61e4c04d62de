package unnamed;

/**
 * A breath light preset: the screen edge glows and fades in the stored breath colours.
 */
public class LiveEffectTypeThree extends LiveEffectItem {
    public LiveEffectTypeThree(int iconRes, int titleRes, String name) {
        super(iconRes, titleRes, name);
    }
}
