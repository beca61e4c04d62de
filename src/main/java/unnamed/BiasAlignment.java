package unnamed;

public final class BiasAlignment implements AlignmentRule {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float f, float f2) {
        this.horizontalBias = f;
        this.verticalBias = f2;
    }

    @Override
    public final long align(long j, long j2, LayoutDir layoutDir) {
        int i = (int) (j >> 32);
        int i2 = (int) (j2 >> 32);
        int i3 = i2 - i;
        int i4 = (int) (j2 & 4294967295L);
        int i5 = (int) (j & 4294967295L);
        float f = (i3 / 2.0f) * ((this.horizontalBias * (layoutDir == LayoutDir.Ltr ? 1 : -1)) + 1.0f);
        float f2 = ((i4 - i5) / 2.0f) * (this.verticalBias + 1.0f);
        return OffsetPacking.pack(Math.round(f), Math.round(f2));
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
        // This agrees with equals because both compare bit patterns: -0.0 and 0.0 differ, and NaN
        // equals NaN.
        return Float.floatToIntBits(this.verticalBias) + (Float.floatToIntBits(this.horizontalBias) * 31);
    }

    public final String toString() {
        return "BiasAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=" + this.verticalBias + ')';
    }
}
