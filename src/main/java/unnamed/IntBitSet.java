package unnamed;

/**
 * A set of ints: bits for offset..offset+63 (lowBits) and the next 64 (highBits), and any others listed in extraValues.
 */
public class IntBitSet {
    public long lowBits;
    public long highBits;
    public int bitOffset;
    public int[] extraValues;
}
