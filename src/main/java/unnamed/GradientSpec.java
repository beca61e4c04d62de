/*
 * Live-effect entry that adds a color array, a radius, a stroke width and padding to the type,
 * color and string kept by LiveEffectItem. The colors array is stored as passed, not copied.
 */
package unnamed;

public final class GradientSpec extends LiveEffectItem {
    public final int[] colors;
    public final int radius;
    public final int strokeWidth;
    public final int padding;

    public GradientSpec(int type, int color, String someString, int[] colors, int radius, int strokeWidth, int padding) {
        super(type, color, someString);
        this.colors = colors;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.padding = padding;
    }
}
