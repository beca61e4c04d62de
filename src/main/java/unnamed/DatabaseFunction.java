package unnamed;

/**
 * A step run on an open database, giving a result.
 */
public interface DatabaseFunction {
    Object apply(Object database);
}
