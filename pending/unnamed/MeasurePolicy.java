/*
 * Measures a layout in one of two ways chosen by an integer kind. Kind 0 measures every child with
 * the incoming constraints, sizes the layout to the largest child width and largest child height,
 * and hands the measured children to a placement action. Any other kind measures no children and
 * takes the maximum width and height allowed by the constraints, placing nothing. The two shared
 * instances differ only in kind, and every intrinsic size query goes to the default helpers in
 * ComposeGroups, which receive this policy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MeasurePolicy implements LayoutMeasurePolicy {
    public static final MeasurePolicy MAX_SIZE_POLICY = new MeasurePolicy(0);
    public static final MeasurePolicy FIXED_SIZE_POLICY = new MeasurePolicy(1);

    /**
     * 0 selects child-driven sizing as in MAX_SIZE_POLICY; every other value, such as the 1 of
     * FIXED_SIZE_POLICY, selects constraint-filling sizing.
     */
    public final int kind;

    public MeasurePolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public MeasureResult measure(DrawContext scope, List measurables, long constraints) {
        if (kind == 0) {
            MeasureResult result;
            final int count = measurables.size();
            // With no children nothing is measured and the result is a 0 by 0 layout using the
            // empty placement.
            if (count == 0) {
                result = ComposeGroups.layout(scope, 0, 0, PlacementDefaults.EMPTY);
            } else if (count != 1) {
                ArrayList placeables = new ArrayList(measurables.size());
                final int size = measurables.size();

                // All children are measured before any size is read, so every placeable in the
                // list exists when the loop below compares sizes.
                for(int i = 0; i < size; ++i) {
                    placeables.add(((Measurable)measurables.get(i)).measure(constraints));
                }

                // The layout takes the largest width and height among its children.
                int width = 0;
                int height = 0;
                final int lastIndex = CollectionsKt.getLastIndex(placeables);
                // This branch runs only with two or more children, so lastIndex is at least 1 and
                // the loop always runs; example: children of 40x10 and 20x30 give a 40x30 layout,
                // the maximum on each axis rather than a sum.
                if (0 <= lastIndex) {
                    int index = 0;

                    while(true) {
                        MeasuredSize placeable = (MeasuredSize)placeables.get(index);
                        width = Math.max(width, placeable.width);
                        height = Math.max(height, placeable.height);
                        if (index == lastIndex) {
                            break;
                        }

                        ++index;
                    }
                }

                result = ComposeGroups.layout(scope, width, height, new PlaceAllAction(0, placeables));
            } else {
                // A single child sets the layout size exactly and is placed alone, without
                // building a list.
                final MeasuredSize placeable = ((Measurable)measurables.get(0)).measure(constraints);
                result = ComposeGroups.layout(scope, placeable.width, placeable.height, new PlaceSingleAction(placeable, 0));
            }

            return result;
        } else {
            // The children are ignored entirely; example: constraints allowing at most 300 by 200
            // give a 300x200 layout whatever the children are.
            return ComposeGroups.layout(scope, Constraints.getMaxWidth(constraints), Constraints.getMaxHeight(constraints), FixedSizeDefaults.EMPTY);
        }
    }

    @Override
    public int minIntrinsicWidth(IntrinsicScope instrinsicMeasureScope, List measurables, int height) {
        // Both branches call the same helper, so kind does not change the intrinsic sizes reported
        // by any of the four intrinsic methods.
        if (kind == 0) {
            return ComposeGroups.defaultMinIntrinsicWidth(this, instrinsicMeasureScope, measurables, height);
        } else {
            return ComposeGroups.defaultMinIntrinsicWidth(this, instrinsicMeasureScope, measurables, height);
        }
    }

    @Override
    public int minIntrinsicHeight(IntrinsicScope instrinsicMeasureScope, List measurables, int width) {
        if (kind == 0) {
            return ComposeGroups.defaultMinIntrinsicHeight(this, instrinsicMeasureScope, measurables, width);
        } else {
            return ComposeGroups.defaultMinIntrinsicHeight(this, instrinsicMeasureScope, measurables, width);
        }
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicScope instrinsicMeasureScope, List measurables, int width) {
        if (kind == 0) {
            return ComposeGroups.defaultMaxIntrinsicHeight(this, instrinsicMeasureScope, measurables, width);
        } else {
            return ComposeGroups.defaultMaxIntrinsicHeight(this, instrinsicMeasureScope, measurables, width);
        }
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicScope instrinsicMeasureScope, List measurables, int height) {
        if (kind == 0) {
            return ComposeGroups.defaultMaxIntrinsicWidth(this, instrinsicMeasureScope, measurables, height);
        } else {
            return ComposeGroups.defaultMaxIntrinsicWidth(this, instrinsicMeasureScope, measurables, height);
        }
    }
}
