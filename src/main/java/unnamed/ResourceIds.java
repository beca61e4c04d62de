/*
 * Holds a one-entry array of attribute ids in a shared static field.
 */
package unnamed;

public abstract class ResourceIds {
    public static final int[] attrs = new int[]{2130969069};
}
