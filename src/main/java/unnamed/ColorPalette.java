package unnamed;

/** Colours of the layout tree's debug drawing. */
public final class ColorPalette {
    /** Layout bounds are drawn in magenta. */
    public static final int boundsColor = 0xFFFF00FF;

    private ColorPalette() {
    }
}
