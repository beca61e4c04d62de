package unnamed;

/** Colour options for drawing a shaped icon: background colour and whether to keep the original. */
public class ColorParams {
    public int backgroundColor = 0xFFFFFFFF;
    public boolean keepOriginal;
    /** The colour of the base a shaped icon is drawn on; 0 for none. */
    public int color;
}
