/*
 * Holds two fixed arrays of attribute resource ids, with three and two entries.
 */
package unnamed;

public abstract class StyleAttrs {
    public static final int[] colorAttrs = new int[]{2130969477, 2130969767, 2130970114};
    public static final int[] themeAttrs = new int[]{2130969464, 2130969465};
}
