/*
 * Time-driven oscillator for a view attribute. addPoint collects up to ten keyed samples, and
 * buildCurve sorts them by time, drops duplicate times and builds the curve. getValue interpolates
 * amplitude, rate and offset at a position, advances a phase from elapsed time and evaluates the
 * waveform. The phase is cached per view and name in the ViewCache so it carries across calls, and
 * subclasses apply results through update.
 */
package unnamed;

import android.view.View;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;

public abstract class WaveKeyCycle {
    public String name;
    public AdLifecycleHelper curve;
    public int waveType = 0;
    public int[] times = new int[10];
    public int pointCount;
    public float[][] values = new float[10][3];
    public float[] outputs = new float[3];
    public boolean isActive = false;
    public float phase = Float.NaN;
    public long startTime;

    /**
     * For phases in 0..1 each shape stays between -1 and 1: default sine, 1 the sign of the phase,
     * 2 falling linearly from 1, 3 and 4 rising and falling sawtooth, 5 cosine, 6 a bounce where 0
     * gives 0 and 0.25 gives 1. 6.2831855 is 2π, so one unit of phase is one cycle.
     */
    public final float computeWave(float position) {
        switch (waveType) {
            case 6:
                float x = 1 - Math.abs(4 * position % 4 - 2);
                return 1 - x * x;
            case 5:
                return (float) Math.cos(position * 6.2831855F);
            case 4:
                return 1 - (2 * position + 1) % 2;
            case 3:
                return (2 * position + 1) % 2 - 1;
            case 2:
                return 1 - Math.abs(position);
            case 1:
                return Math.signum(position * 6.2831855F);
            default:
                return (float) Math.sin(6.2831855F * position);
        }
    }

    public abstract boolean update(float value, long time, ViewCache viewCache, View view);

    public final float getValue(float position, long time, ViewCache viewCache, View view) {
        // The curve fills outputs with amplitude at [0], phase rate at [1] and offset at [2]; a
        // zero rate marks the cycle inactive and returns only the offset.
        curve.interpolate(position, outputs);
        float period = outputs[1];
        if (period == 0) {
            isActive = false;
            return outputs[2];
        }
        // A NaN phase marks the first call, which starts from the view's cached default for this
        // name, or 0 when that is NaN too.
        if (Float.isNaN(phase)) {
            float result = viewCache.getDefault(view, name);
            if (Float.isNaN(result)) {
                result = 0f;
            }
            phase = result;
        }
        // Elapsed time × 1e-9 × rate is added and wrapped to one cycle: phase 0.2, 500,000,000
        // elapsed and rate 1 give 0.7. Saving startTime afterwards makes the next call count only
        // its own step.
        phase = (float) ((phase + (time - startTime) * 1E-9 * period) % 1.0f);
        float q = phase;
        String cycle = name;
        storeValue(viewCache, view, q, cycle);
        startTime = time;
        float amplitude = outputs[0];
        isActive = amplitude != 0 || period != 0;
        return amplitude * computeWave(q) + outputs[2];
    }

    // Remembers the current phase of this cycle for the view.
    private void storeValue(ViewCache viewCache, View view, float value, String type) {
        // Nested map of view, then name, then a one-element array. Missing levels are created, an
        // existing non-empty array has slot 0 overwritten in place, and an empty one is first
        // widened to length 1.
        String cycle = type;
        HashMap cache = viewCache.views;
        HashMap views;
        if (!cache.containsKey(view)) {
            views = new HashMap<>();
            views.put(cycle, new float[]{value});
            cache.put(view, views);
            return;
        }
        views = (HashMap) cache.get(view);
        if (views == null) views = new HashMap<>();
        if (!views.containsKey(cycle)) {
            views.put(cycle, new float[]{value});
            cache.put(view, views);
            return;
        }
        float[] set = (float[]) views.get(cycle);
        if (set == null) set = new float[0];
        float[] scratch;
        if (set.length > 0) {
            scratch = set;
        } else {
            scratch = Arrays.copyOf(set, set.length + 1);
        }
        scratch[0] = value;
        views.put(cycle, scratch);
    }

    /**
     * Writes slot pointCount with no bounds check, so at most ten points fit the arrays; waveType
     * keeps the largest shape passed so far.
     */
    public void addPoint(int timeOffset, float periodScale,
                         float offset, float phase, int shape) {
        times[pointCount] = timeOffset;
        float[] valueRecord = values[pointCount];
        valueRecord[0] = periodScale;
        valueRecord[1] = offset;
        valueRecord[2] = phase;
        this.waveType = Math.max(this.waveType, shape);
        pointCount++;
    }

    public void buildCurve(int maxTime) {
        float[][] w = values;
        int[] t = times;
        int npoints = pointCount;
        if (npoints == 0) {
            System.err.println("Error no points added to " + name);
            return;
        }
        // A stack of high/low index pairs drives an in-place quicksort by time that pivots on the
        // last element and swaps each values row along with its time.
        int[] arra = new int[t.length + 10];

        arra[0] = npoints - 1;
        arra[1] = 0;
        int sp = 2;
        while (sp > 0) {
            int h = sp - 1;
            int i = arra[h];
            int j = arra[sp - 2];
            if (i < j) {
                int z = t[j];
                int scan = i;
                int k = scan;
                while (scan < j) {
                    if (t[scan] <= z) {
                        int temp = t[k];
                        t[k] = t[scan];
                        t[scan] = temp;
                        float[] w2 = w[k];
                        w[k] = w[scan];
                        w[scan] = w2;
                        k++;
                    }
                    scan++;
                }
                int temp = t[k];
                t[k] = t[j];
                t[j] = temp;
                float[] w2 = w[k];
                w[k] = w[j];
                w[j] = w2;
                arra[sp - 2] = k - 1;
                arra[h] = i;
                arra[h + 1] = j;
                arra[h + 2] = k + 1;
                sp += 2;
            } else {
                sp -= 2;
            }
        }
        // Equal times collapse to one row, and x = time × 0.01; times {50, 0, 50} sort to {0, 50,
        // 50}, giving count 2 and x = {0.0, 0.5}. The sort is not stable, so which equal-time row
        // survives does not follow insertion order.
        int count = 1;
        for (int i = 1; i < pointCount; i++) {
            if (t[i - 1] != t[i]) {
                count++;
            }
        }
        // Prevents creating zero size arrays.
        if (count == 0) {
            count = 1;
        }
        double[] x = new double[count];
        double[][] y = new double[count][3];
        int k = 0;
        for (int i = 0; i < pointCount; i++) {
            if (i > 0 && t[i] == t[i - 1]) {
                continue;
            }
            x[k] = t[i] * 1E-2;
            double[] yinstance = y[k];
            float[] wset = w[i];
            yinstance[0] = wset[0];
            yinstance[1] = wset[1];
            yinstance[2] = wset[2];
            k++;
        }
        curve = AdLifecycleHelper.createCurve(maxTime, x, y);
    }

    @Override
    public final String toString() {
        String str = name;
        DecimalFormat df = new DecimalFormat("##.##");
        for (int i = 0; i < pointCount; i++) {
            str = FragmentUtils.appendPrefix(str, "[").append(times[i]).append(" , ").append(Arrays.toString(values[i]))
                    .append("] ").toString();
        }
        return str;
    }
}
