package unnamed;

/**
 * Where a dispatcher sends its work.
 */
public interface DispatchTarget {
}
