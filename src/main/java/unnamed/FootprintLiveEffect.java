package unnamed;

/**
 * The footprint category entry; the footprint preset saved in preferences replaces it when drawn.
 */
public class FootprintLiveEffect extends LiveEffectItem {
    public FootprintLiveEffect(int iconRes, int titleRes, String name) {
        super(iconRes, titleRes, name);
    }
}
