package unnamed;

/**
 * A colour fill: kind/type 0 one colour, 1 a radial gradient (radius), 2 a linear gradient from
 * (startX, startY) at angle degrees; colors run over positions (0 to 1).
 */
public final class GradientColorOption {
    public float[] positions;
    public int[] colors;
    public int kind;
    public int type;
    public float radius = 0.5f;
    public float startX;
    public float startY;
    public int angle;

    public GradientColorOption(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
