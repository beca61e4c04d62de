package unnamed;

/**
 * Checks of the offsets an IndexRange maps between the original and the transformed text.
 */
public final class OffsetValidation {
    /** The original offset mapped to must lie in [0, length]. */
    public static void validateOriginal(int offset, int length, int transformed) {
        if (offset < 0 || offset > length) {
            throw new IllegalStateException("transformed offset " + transformed + " maps to original offset " + offset + ", not in [0, " + length + "]");
        }
    }
    
    /** The transformed offset mapped to must lie in [0, length]. */
    public static void validateTransformed(int offset, int length, int original) {
        if (offset < 0 || offset > length) {
            throw new IllegalStateException("original offset " + original + " maps to transformed offset " + offset + ", not in [0, " + length + "]");
        }
    }
}
