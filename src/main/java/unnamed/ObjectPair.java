/*
 * Holds two values fixed at construction; neither one is checked for null.
 */
package unnamed;

/** Two values passed together. */
public class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
