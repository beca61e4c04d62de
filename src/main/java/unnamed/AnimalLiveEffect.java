package unnamed;

/**
 * The animal category entry; the animal preset saved in preferences replaces it when drawn.
 */
public class AnimalLiveEffect extends LiveEffectItem {
    public AnimalLiveEffect(int iconRes, int titleRes, String name) {
        super(iconRes, titleRes, name);
    }
}
