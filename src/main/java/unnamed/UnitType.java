package unnamed;

/** Compares the unit types of packed text units (0 unspecified, 1<<32 sp, 2<<32 em). */
public final class UnitType {
    private UnitType() {
    }

    public static boolean isSame(long type, long other) {
        return type == other;
    }
}
