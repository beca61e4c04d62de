package unnamed;

/**
 * A particle preset drawn by the GL surface that fills the whole screen (fireflies and other drifting scenes).
 */
public class GLSceneEffectItem extends LiveEffectItem {
    public GLSceneEffectItem(int iconRes, int titleRes, String name) {
        super(iconRes, titleRes, name);
    }
}
