/*
 * Computes where content of one size sits inside a larger space, from a horizontal and a vertical
 * bias. A bias of -1 puts it at the start or top edge, 0 centres it and 1 puts it at the end or
 * bottom edge. In right-to-left layouts the horizontal bias is mirrored.
 */
package unnamed;

public final class BiasAlignment implements AlignmentRule {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public final long align(long size, long space, LayoutDir layoutDir) {
        // Sizes and spaces are packed with the width in the high 32 bits and the height in the low
        // 32 bits.
        int width = (int) (size >> 32);
        int spaceWidth = (int) (space >> 32);
        int freeWidth = spaceWidth - width;
        int spaceHeight = (int) (space & 4294967295L);
        int height = (int) (size & 4294967295L);
        // Example: width 100 in space 300 leaves 200 free. With bias -1 in Ltr, x = 100 × 0 = 0.
        // With bias 1, x = 200. With bias -1 in Rtl the sign flips, so x = 100 × 2 = 200.
        float x = (freeWidth / 2.0f) * ((this.horizontalBias * (layoutDir == LayoutDir.Ltr ? 1 : -1)) + 1.0f);
        float y = ((spaceHeight - height) / 2.0f) * (this.verticalBias + 1.0f);
        // Both offsets are rounded to the nearest integer, then packed with x and y in the same
        // layout as the inputs.
        return OffsetPacking.pack(Math.round(x), Math.round(y));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) obj;
        return Float.compare(this.horizontalBias, biasAlignment.horizontalBias) == 0 && Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0;
    }

    public final int hashCode() {
        // The hash combines the raw float bits, matching equals, which uses Float.compare on both
        // biases.
        return Float.floatToIntBits(this.verticalBias) + (Float.floatToIntBits(this.horizontalBias) * 31);
    }

    public final String toString() {
        return "BiasAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=" + this.verticalBias + ')';
    }
}
