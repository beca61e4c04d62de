package unnamed;

/** How bitmaps are decoded on Android 9 and later: hardware bitmaps are allowed. */
public final class Api28Strategy {
    public final boolean hardwareBitmaps = true;
}
