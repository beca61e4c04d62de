/*
 * A layout modifier for a scroll container. The child is measured with an unbounded size along the
 * scroll axis, and this node clamps its own size to the incoming maximum. The overflow is written
 * to the ScrollState as the maximum scroll value, together with the viewport size, and the current
 * scroll value is clamped to the new maximum. The intrinsic measurements follow the same rule: the
 * given size passes through only when it applies to the cross axis.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ScrollLayoutNode extends DragNodeBase implements LayoutModifier {
    public ScrollState state;
    public boolean vertical;

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int size) {
        // When scrolling vertically the given width still limits the child, so it is passed on;
        // when scrolling horizontally the height is asked for at an unbounded width.
        if (this.vertical) {
            return measurable.maxIntrinsicHeight(size);
        }
        return measurable.maxIntrinsicHeight(Integer.MAX_VALUE);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int size) {
        // Vertical scrolling leaves width unrestricted by the scroll, so the child's width is
        // asked for at an unbounded height.
        if (this.vertical) {
            return measurable.maxIntrinsicWidth(Integer.MAX_VALUE);
        }
        return measurable.maxIntrinsicWidth(size);
    }

    @Override
    public final MeasureResult measure(ViewportFactory viewportFactory, Measurable measurable, long constraints) {
        TabBar.checkScrollConstraints(constraints, this.vertical ? Orientation.Vertical : Orientation.Horizontal);
        boolean isVertical = this.vertical;
        // The child gets a minimum size of zero and a maximum of Integer.MAX_VALUE along the
        // scroll axis, while the cross axis keeps the incoming maximum.
        MeasuredSize placeable = measurable.measure(Constraints.copy(0, isVertical ? Constraints.maxWidth(constraints) : Integer.MAX_VALUE, 0, isVertical ? Integer.MAX_VALUE : Constraints.maxHeight(constraints), 5, constraints));
        // Example: a child 1500 tall under a maximum height of 1000 gives this node a height of
        // 1000 and a vertical maxValue of 500.
        int width = RangesKt.coerceAtMost(placeable.width, Constraints.maxWidth(constraints));
        int height = RangesKt.coerceAtMost(placeable.height, Constraints.maxHeight(constraints));
        int maxValue = placeable.height - height;
        int widthOverflow = placeable.width - width;
        // For horizontal scrolling the maximum scroll value is the width overflow instead of the
        // height overflow.
        if (!this.vertical) {
            maxValue = widthOverflow;
        }
        ScrollState scrollState = this.state;
        scrollState.maxValueState.j(maxValue);
        ParcelableSnapshotMutableIntState valueState = scrollState.valueState;
        SnapshotContext snapshot = ToastMaker.currentSnapshot();
        Function1 readObserver = snapshot != null ? snapshot.getReadObserver() : null;
        // The value is read and clamped inside the context returned by makeCurrentNonObservable;
        // the finally block restores the previous snapshot and read observer even if the clamp
        // throws.
        SnapshotContext previous = ToastMaker.makeCurrentNonObservable(snapshot);
        try {
            // If the content shrank below the current offset, the offset is pulled back to the new
            // maximum. For example, a value of 700 becomes 500.
            if (valueState.i() > maxValue) {
                valueState.j(maxValue);
            }
        } finally {
            ToastMaker.restoreNonObservable(snapshot, previous, readObserver);
        }
        ScrollState scrollState2 = this.state;
        // The viewport size is the clamped extent along the scroll axis, not the child's full
        // size.
        int viewportSize = this.vertical ? height : width;
        scrollState2.viewportSizeState.j(viewportSize);
        // PlacementBlock gets maxValue and the measured child so that it can place the child.
        return ComposeGroups.layout(viewportFactory, width, height, new PlacementBlock(this, maxValue, placeable));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int size) {
        if (this.vertical) {
            return measurable.minIntrinsicHeight(size);
        }
        return measurable.minIntrinsicHeight(Integer.MAX_VALUE);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int size) {
        if (this.vertical) {
            return measurable.minIntrinsicWidth(Integer.MAX_VALUE);
        }
        return measurable.minIntrinsicWidth(size);
    }
}
