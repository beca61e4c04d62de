package unnamed;

/**
 * Places children one after another along a row or column: from each child's size
 * (initialSize) it writes each child's start position (into fullSize), within finalSize.
 */
public interface ArrangementSpec {
    void computeOffsets(int finalSize, DrawContext outPosition, int[] initialSize, int[] fullSize);
}
