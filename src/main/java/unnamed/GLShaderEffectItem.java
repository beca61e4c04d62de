package unnamed;

/**
 * A full-screen preset drawn by the GL surface as a coloured sweep.
 */
public class GLShaderEffectItem extends LiveEffectItem {
    public GLShaderEffectItem(int iconRes, int titleRes, String name) {
        super(iconRes, titleRes, name);
    }
}
