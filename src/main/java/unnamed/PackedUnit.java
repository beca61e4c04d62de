package unnamed;

/** A text unit packed in a long: the unit type in bits 32..39, the float value in the low 32. */
public final class PackedUnit {
    private PackedUnit() {
    }

    public static long getType(long packed) {
        return packed & 0xFF00000000L;
    }

    public static float getValue(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
