package unnamed;

/**
 * An x, y offset packed in a long: x in the high 32 bits, y in the low 32 bits.
 */
public final class OffsetPacking {
    public static long pack(int x, int y) {
        return TextRangeUtils.pack(x, y);
    }
}
