package unnamed;

/**
 * Messages for an index or position outside its bounds.
 */
public final class BoundsMessages {
    /** For a position that may equal size: e.g. "index (-1) must not be negative", "index (5) must not be greater than size (4)". */
    public static String outOfRange(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
