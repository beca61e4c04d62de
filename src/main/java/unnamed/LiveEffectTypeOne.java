package unnamed;

/**
 * The flower category as the live effect list names it; clicking it opens the flower presets.
 */
public class LiveEffectTypeOne extends FlowerLiveEffect {
    public LiveEffectTypeOne(int iconRes, int titleRes, String name) {
        super(iconRes, titleRes, name);
    }
}
