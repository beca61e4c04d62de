package unnamed;

/** Values of packed scale factors (x in the high 32 bits, y in the low 32 bits, as float bits). */
public final class ScaleFactors {
    /** The type tag of packed scale factors. */
    public static final int tag = 0;
    /** The factor that is not set: both halves NaN. */
    public static final long unspecified = (((long) Float.floatToRawIntBits(Float.NaN)) << 32)
            | (Float.floatToRawIntBits(Float.NaN) & 0xffffffffL);

    private ScaleFactors() {
    }
}
