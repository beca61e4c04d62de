package unnamed;

/** Makes packed sizes (width in the high 32 bits, height in the low 32 bits, float bits). */
public final class SizeFactory {
    private SizeFactory() {
    }

    public static long create(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
