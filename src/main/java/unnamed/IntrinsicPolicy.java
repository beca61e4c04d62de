package unnamed;

import java.util.List;

/** A measure policy's intrinsic sizes: the least and most size the children need for a given cross size. */
public interface IntrinsicPolicy extends NodeMeasurePolicy {
    int minIntrinsicWidth(LayoutCoordinator scope, List measurables, int height);

    int maxIntrinsicWidth(LayoutCoordinator scope, List measurables, int height);

    int minIntrinsicHeight(LayoutCoordinator scope, List measurables, int width);

    int maxIntrinsicHeight(LayoutCoordinator scope, List measurables, int width);
}
