/*
 * Stores float samples in a fixed-size array by slot index and tracks the smallest and largest
 * values seen, for range and threshold counts.
 */
package unnamed;

public final class FloatSampleTracker {
    public float min = 0.0f;
    public float max = 0.0f;
    public final float[] samples;

    public FloatSampleTracker(int i) {
        samples = new float[i];
    }

    public final float getRange() {
        return max - min;
    }

    /**
     * Scans every slot, including slots never written, which hold 0.0.
     */
    public final int countAtOrAbove(float f) {
        int count = 0;
        for (int i = 0; ; i++) {
            float[] values = samples;
            if (i >= values.length) {
                return count;
            }
            if (values[i] >= f) {
                ++count;
            }
        }
    }

    public final void addSample(float f, int i) {
        // Both bounds at zero are read as no samples yet, so f becomes both min and max.
        if (min == 0.0f && this.max == 0.0f) {
            min = f;
            this.max = f;
        }
        if (f < min) {
            min = f;
        }
        if (f > this.max) {
            this.max = f;
        }
        samples[i] = f;
    }
}
