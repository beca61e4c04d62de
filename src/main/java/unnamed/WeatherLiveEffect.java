package unnamed;

/**
 * The weather category entry; the weather preset saved in preferences replaces it when drawn.
 */
public class WeatherLiveEffect extends LiveEffectItem {
    public WeatherLiveEffect(int iconRes, int titleRes, String name) {
        super(iconRes, titleRes, name);
    }
}
