package unnamed;

/** Nine values of a series (a 3x3 matrix, row by row). */
public class DataSeries {
    public final float[] values = new float[9];
}
