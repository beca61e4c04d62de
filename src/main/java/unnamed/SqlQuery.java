package unnamed;

/** An SQL statement with its arguments: the text, how many arguments, and binding them to a statement. */
public interface SqlQuery {
    String getSql();

    int getArgCount();

    void bindTo(BindableStatement statement);

    /*
     * Queries that keep their arguments as typed arrays by position (1-based) give them here: the
     * type of each (1 null, 2 long, 3 double, 4 string, 5 blob) and its value in the array of that
     * type. Queries that bind otherwise keep none.
     */
    default int[] getBindingTypes() {
        return new int[getArgCount() + 1];
    }

    default long[] getLongBindings() {
        return new long[getArgCount() + 1];
    }

    default double[] getDoubleBindings() {
        return new double[getArgCount() + 1];
    }

    default String[] getStringBindings() {
        return new String[getArgCount() + 1];
    }

    default byte[][] getBlobBindings() {
        return new byte[getArgCount() + 1][];
    }
}
