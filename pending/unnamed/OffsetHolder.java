/*
 * Plain mutable holder for four edge values and an adapter reference, with no behaviour.
 */
package unnamed;

public final class OffsetHolder {
   public int left;
   public int top;
   public int right;
   public int bottom;
   public androidx.recyclerview.widget.f0 adapter;
}
