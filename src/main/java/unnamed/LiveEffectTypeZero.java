package unnamed;

/**
 * The weather category as the live effect list names it; clicking it opens the weather presets.
 */
public class LiveEffectTypeZero extends WeatherLiveEffect {
    public LiveEffectTypeZero(int iconRes, int titleRes, String name) {
        super(iconRes, titleRes, name);
    }
}
