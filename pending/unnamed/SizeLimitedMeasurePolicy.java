/*
 * Wraps a Measurable, forwarding each intrinsic query and the parent data unchanged, and replaces
 * measure with a size built from an intrinsic value. In measure, maxSize equal to 1 selects the
 * height branch and any other value the width branch. minSize equal to 2 picks the max intrinsic
 * and any other value the min intrinsic.
 */
package unnamed;

public final class SizeLimitedMeasurePolicy implements Measurable {
   public final Measurable delegate;
   public final int minSize;
   public final int maxSize;

   public SizeLimitedMeasurePolicy(Measurable delegate, int minSize, int maxSize) {
      this.delegate = delegate;
      this.minSize = minSize;
      this.maxSize = maxSize;
   }

   @Override
   public final int minIntrinsicWidth(int height) {
      return this.delegate.minIntrinsicWidth(height);
   }

   @Override
   public final int maxIntrinsicWidth(int height) {
      return this.delegate.maxIntrinsicWidth(height);
   }

   @Override
   public final int minIntrinsicHeight(int width) {
      return this.delegate.minIntrinsicHeight(width);
   }

   @Override
   public final int maxIntrinsicHeight(int width) {
      return this.delegate.maxIntrinsicHeight(width);
   }

   @Override
   public final MeasuredSize measure(long constraints) {
      Measurable measurable = this.delegate;
      int maxSize = this.maxSize;
      int minSize = this.minSize;

      int height;
      if (maxSize == 1) {
         height = minSize == 2 ? measurable.maxIntrinsicHeight(Constraints.maxHeight(constraints)) : measurable.minIntrinsicHeight(Constraints.maxHeight(constraints));
         // The second dimension is the constraint's maximum height when that is bounded and 32767
         // otherwise, so unbounded height gives (intrinsic, 32767).
         return new SizedMeasure(height, Constraints.hasBoundedHeight(constraints) ? Constraints.maxHeight(constraints) : 32767);
      } else {
         int width = minSize == 2 ? measurable.maxIntrinsicWidth(Constraints.maxWidth(constraints)) : measurable.minIntrinsicWidth(Constraints.maxWidth(constraints));
         // Here the argument order is reversed: the constrained or 32767 width comes first and the
         // intrinsic value second.
         return new SizedMeasure(Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : 32767, width);
      }
   }

   @Override
   public final Object getParentData() {
      return this.delegate.getParentData();
   }
}
