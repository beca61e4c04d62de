package unnamed;

/**
 * An SQL statement with its arguments by position (1-based): the type of each (1 long, 2 double,
 * 3 string, 4 blob, 5 null) and its value in the array of that type.
 */
public class BoundQuery {
    public final String sql;
    public final int[] bindingTypes;
    public final long[] longBindings;
    public final double[] doubleBindings;
    public final String[] stringBindings;
    public final byte[][] blobBindings;

    public BoundQuery(String sql, int argCount) {
        this.sql = sql;
        int n = argCount + 1;
        bindingTypes = new int[n];
        longBindings = new long[n];
        doubleBindings = new double[n];
        stringBindings = new String[n];
        blobBindings = new byte[n][];
    }
}
