/*
 * Value object for a vertical bias. computePosition passes Helpers.biasedOffset a factor of 1.0f,
 * the bias and half the free space. Equality uses Float.compare and hashCode uses floatToIntBits,
 * so the two agree even for NaN and for -0.0 versus 0.0.
 */
package unnamed;

public final class VerticalBias {
    public final float bias;

    public VerticalBias(final float bias) {
        this.bias = bias;
    }

    public final int computePosition(final int size, final int space) {
        // Passes half the free space: size = 40 and space = 100 give 30.0f.
        return Helpers.biasedOffset(1.0f, this.bias, (space - size) / 2.0f);
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof VerticalBias && Float.compare(this.bias, ((VerticalBias)o).bias) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.bias);
    }

    @Override
    public final String toString() {
        return Helpers.appendAndClose(new StringBuilder("Vertical(bias="), this.bias, ')');
    }
}
