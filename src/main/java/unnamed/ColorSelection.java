package unnamed;

/** One colour choice of the colour picker (a primary or accent option): its ARGB colour. */
public class ColorSelection {
    public final int color;

    public ColorSelection(int color) {
        this.color = color;
    }
}
