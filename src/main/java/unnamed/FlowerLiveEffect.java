package unnamed;

/**
 * The flower category entry; the flower preset saved in preferences replaces it when drawn.
 */
public class FlowerLiveEffect extends LiveEffectItem {
    public FlowerLiveEffect(int iconRes, int titleRes, String name) {
        super(iconRes, titleRes, name);
    }
}
