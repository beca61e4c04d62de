/*
 * Abstracts the axis-dependent steps of a flow layout: arranging child sizes into positions,
 * building a child constraint, assembling the measure result, and reading a measured size's main
 * and cross extents.
 */
package unnamed;

public interface FlowLayoutStrategy {

   public abstract void arrangeItems(int totalSize, ViewportFactory viewportFactory, int[] sizes, int[] outPositions);

   public abstract long measureChild(int mainAxisMin, int crossAxisMin, int mainAxisMax, boolean bounded);

   public abstract MeasureResult createMeasureResult(MeasuredSize[] measuredSizes, ViewportFactory viewportFactory, int[] positions, int mainAxisSize, int crossAxisSize);

   public abstract int getMainAxisSize(MeasuredSize measuredSize);

   public abstract int getCrossAxisSize(MeasuredSize measuredSize);
}
