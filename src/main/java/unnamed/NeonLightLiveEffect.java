package unnamed;

/**
 * The neon light category entry; the neon light preset saved in preferences replaces it when drawn.
 */
public class NeonLightLiveEffect extends LiveEffectItem {
    public NeonLightLiveEffect(int iconRes, int titleRes, String name) {
        super(iconRes, titleRes, name);
    }
}
