package unnamed;

/**
 * How an icon's drawn part sits in its bitmap, to redraw it on a shaped base: the scale that fits it
 * in the shape, its centre's offset from the bitmap's centre (fractions of the size), the shape and
 * the transparent padding around it (fraction of the size). backgroundMode 0 draws the base;
 * fillRatio is the part of the base the shape fills.
 */
public class IconNormalization {
    public float scale;
    public float offsetX;
    public float offsetY;
    public AdaptiveIconShape shape;
    public float padding;
    public int backgroundMode;
    public float fillRatio = 1.0f;

    public IconNormalization(float scale, float offsetX, float offsetY, AdaptiveIconShape shape, float padding) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.shape = shape;
        this.padding = padding;
    }
}
