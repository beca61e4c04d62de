package unnamed;

/**
 * A particle preset drawn by the GL surface (falling drops, petals, leaves).
 */
public class GLLiveEffectItem extends LiveEffectItem {
    public GLLiveEffectItem(int iconRes, int titleRes, String name) {
        super(iconRes, titleRes, name);
    }
}
