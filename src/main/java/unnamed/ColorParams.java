package unnamed;

/** Colour options for drawing a shaped icon: background colour and whether to keep the original. */
public class ColorParams {
    public int backgroundColor = 0xFFFFFFFF;
    public boolean keepOriginal;
}
