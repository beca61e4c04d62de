/*
 * Returns an object for an integer index, leaving the index's meaning to implementations.
 */
package unnamed;

public interface Supplier {

    Object get(int index);
}
