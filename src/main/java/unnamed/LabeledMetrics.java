/*
 * Immutable label with a width and a height; the constructor takes the width, then the height,
 * then the label.
 */
package unnamed;

public final class LabeledMetrics {
    public final String label;
    public final float height;
    public final float width;

    public LabeledMetrics(float width, float height, String label) {
        this.label = label;
        this.height = height;
        this.width = width;
    }
}
