/*
 * Mutable holder for four integer edge values, each starting at zero.
 */
package unnamed;

public final class Margins {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
