/*
 * Sets its measured size once in the constructor from the two ints via SizeUtils.pack, and always
 * reports Integer.MIN_VALUE as its minimum, whatever the constraints.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IntRangeSeries extends MeasuredSize {
    @Override
    public final int getMinValue(MeasureLine constraints) {
        return Integer.MIN_VALUE;
    }

    @Override
    public final void applyAnimation(long j, float f, Function1 colorPalette) {
    }

    public IntRangeSeries(int i, int i2) {
        setMeasuredSize(SizeUtils.pack(i, i2));
    }
}
