/*
 * Holds six attribute resource ids in a fixed array, filled once when the class loads.
 */
package unnamed;

public abstract class AttrIds {
    /**
     * Attribute resource ids
     **/
    public static final int[] ATTRS;

    static {
        ATTRS = new int[]{
                2130969914, 2130969915, 2130969916, 2130969917,
                2130969918, 2130969919,
        };
    }
}
