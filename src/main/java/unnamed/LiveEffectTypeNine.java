package unnamed;

/**
 * A photo effect that draws sparkles where they fall.
 */
public class LiveEffectTypeNine extends LiveEffectItem {
    public LiveEffectTypeNine(int iconRes, int titleRes, String name) {
        super(iconRes, titleRes, name);
    }
}
