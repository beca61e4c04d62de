package unnamed;

/** How bitmaps are decoded on Android 9 and later (hardware bitmaps allowed). */
public final class Api28Strategy {
}
