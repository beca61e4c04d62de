/*
 * Acts as the innermost coordinator of a layout node. Measuring runs the node's measure policy
 * over its children, and drawing paints the placed children in z order and then, if the owner
 * asks, a bounds outline. Hit testing visits children from the top of the z order down, and
 * intrinsic sizes come from the node's intrinsics helper. Alignment lines go to the lookahead
 * delegate when one exists; otherwise they re-run child layout through the measure pass and read
 * the recorded line.
 */
package unnamed;

import android.graphics.Paint;

import kotlin.jvm.functions.Function1;

public final class LayoutNodeProxy extends LayoutCoordinator {
    /**
     * Shared by every instance to outline layout bounds with a 1-pixel stroke in the palette's
     * bounds colour.
     */
    public static final PaintWrapper LAYOUT_BOUNDS_PAINT;
    public final TailNode layoutState;
    public InnerLookahead intrinsicsPolicy;

    static {
        PaintWrapper paint = PaintFactory.create();
        paint.setColor(ColorPalette.boundsColor);
        ((Paint) paint.nativePaint).setStrokeWidth(1.0f);
        paint.setStyle(1);
        LAYOUT_BOUNDS_PAINT = paint;
    }

    public LayoutNodeProxy(UiNode uiNode) {
        super(uiNode);
        TailNode tailNode = new TailNode();
        // The tail node starts with an empty kind set and is linked back to this coordinator.
        tailNode.aggregateKindSet = 0;
        this.layoutState = tailNode;
        tailNode.coordinator = this;
        // A lookahead delegate is created up front only when the node has a lookahead root;
        // ensureLookaheadDelegateCreated can add one later.
        this.intrinsicsPolicy = uiNode.lookaheadRoot != null ? new InnerLookahead(this) : null;
    }

    @Override
    public final ChainNode getTail() {
        return this.layoutState;
    }

    @Override
    public final void hitTestChild(HitTestKind hitTestKind, long pointerPosition, HitResults hitResults, boolean isTouchEvent, boolean isInLayer) {
        // Children are searched only when the pointer is inside the bounds, or for a touch event
        // whose pointer lies within the minimum touch target. In the touch-target case isInLayer
        // is cleared for the children.
        boolean hitTestChildren = false;
        UiNode node = this.layoutNode;
        if (hitTestKind.shouldHitTestChildren(node)) {
            if (isPointerInBounds(pointerPosition)) {
                hitTestChildren = true;
            } else if (isTouchEvent) {
                float distance = distanceInMinimumTouchTarget(pointerPosition, getMinimumTouchTargetSize());
                if (!Float.isInfinite(distance) && !Float.isNaN(distance)) {
                    hitTestChildren = true;
                    isInLayer = false;
                }
            }
        }
        if (hitTestChildren) {
            // Saved so that changes to hitDepth made while children are searched are undone when
            // the search ends.
            int callerHitDepth = hitResults.hitDepth;
            NodeVector children = node.getZSortedChildren();
            int childCount = children.size;
            if (childCount > 0) {
                // Children are visited from last to first in the z-sorted list, so the topmost
                // child is tested first.
                int index = childCount - 1;
                Object[] childArray = children.content;
                do {
                    UiNode child = (UiNode) childArray[index];
                    if (child.isPlaced()) {
                        hitTestKind.childHitTest(child, pointerPosition, hitResults, isTouchEvent, isInLayer);
                        long bestDistance = hitResults.findBestHitDistance();
                        // The best distance is packed, with a float in the high 32 bits and an int
                        // in the low 32. A negative distance with a nonzero low part stops the
                        // search unless shareWithSiblings is set. In that case hitDepth is moved
                        // to the last recorded entry and the search continues.
                        if (Float.intBitsToFloat((int) (bestDistance >> 32)) < 0.0f && ((int) (bestDistance & 4294967295L)) != 0) {
                            if (!hitResults.shareWithSiblings) {
                                break;
                            }
                            hitResults.hitDepth = hitResults.size - 1;
                        }
                    }
                    index--;
                } while (index >= 0);
            }
            // Restores the caller's depth whatever the children changed.
            hitResults.hitDepth = callerHitDepth;
        }
    }

    @Override
    public final void performDraw(CanvasHolder canvasHolder, LayerHandle layerHandle) {
        UiNode node = this.layoutNode;
        NodeOwner owner = UiNodes.requireOwner(node);
        NodeVector children = node.getZSortedChildren();
        int childCount = children.size;
        if (childCount > 0) {
            Object[] childArray = children.content;
            int index = 0;
            // Drawing runs in ascending z order, the opposite of hit testing, so later children
            // paint over earlier ones.
            do {
                UiNode child = (UiNode) childArray[index];
                if (child.isPlaced()) {
                    child.draw(canvasHolder, layerHandle);
                }
                index++;
            } while (index < childCount);
        }
        // The bounds outline is drawn after the children, so it appears on top of them. The owner
        // must be a ComposeHostView, or the cast throws.
        if (((ComposeHostView) owner).getShowLayoutBounds()) {
            drawBorder(canvasHolder, LAYOUT_BOUNDS_PAINT);
        }
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        IntrinsicsHelper helper = this.layoutNode.getIntrinsicsHelper();
        IntrinsicPolicy policy = helper.getMeasurePolicy();
        UiNode node = (UiNode) helper.layoutNode;
        // Each intrinsic query goes to the helper's policy with the helper node's inner
        // coordinator and its child measurables, passing the given height or width through
        // unchanged.
        return policy.minIntrinsicWidth(node.nodeChain.innerCoordinator, node.getChildMeasurables(), height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        IntrinsicsHelper helper = this.layoutNode.getIntrinsicsHelper();
        IntrinsicPolicy policy = helper.getMeasurePolicy();
        UiNode node = (UiNode) helper.layoutNode;
        return policy.maxIntrinsicWidth(node.nodeChain.innerCoordinator, node.getChildMeasurables(), height);
    }

    @Override
    public final void placeAt(long position, float zIndex, Function1 layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        // A shallow placement only records the position; the placed callbacks and the measure pass
        // notification are skipped.
        if (this.isShallowPlacing) {
            return;
        }
        onPlaced();
        this.layoutNode.layoutDelegate.measurePass.onNodePlaced();
    }

    @Override
    public final int calculateAlignmentLine(AlignmentKey alignmentKey) {
        // When a lookahead delegate exists, it answers entirely and the measure pass is not
        // touched.
        InnerLookahead innerLookahead = this.intrinsicsPolicy;
        if (innerLookahead != null) {
            return innerLookahead.calculateAlignmentLine(alignmentKey);
        }
        MeasurePass measurePass = this.layoutNode.layoutDelegate.measurePass;
        AlignmentLinesState alignmentLines = measurePass.alignmentLines;
        if (!measurePass.duringAlignmentLinesQuery) {
            LayoutDelegate layoutDelegate = measurePass.layoutDelegate;
            // Outside an alignment query, a layoutState of 1 marks the lines as used by modifier
            // layout and, if they are dirty, flags the layout as pending. Any other state marks
            // them as used by modifier measurement.
            if (layoutDelegate.layoutState == 1) {
                alignmentLines.usedByModifierLayout = true;
                if (alignmentLines.dirty) {
                    layoutDelegate.layoutPending = true;
                    layoutDelegate.layoutPendingForAlignment = true;
                }
            } else {
                alignmentLines.usedByModifierMeasurement = true;
            }
        }
        // The placingForAlignment flag is set only for the duration of this child layout pass and
        // cleared right after.
        measurePass.getInnerCoordinator().placingForAlignment = true;
        measurePass.layoutChildren();
        measurePass.getInnerCoordinator().placingForAlignment = false;
        Integer num = (Integer) alignmentLines.lineMap.get(alignmentKey);
        // Integer.MIN_VALUE is returned when the line was not recorded.
        return num != null ? num.intValue() : Integer.MIN_VALUE;
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        IntrinsicsHelper helper = this.layoutNode.getIntrinsicsHelper();
        IntrinsicPolicy policy = helper.getMeasurePolicy();
        UiNode node = (UiNode) helper.layoutNode;
        return policy.minIntrinsicHeight(node.nodeChain.innerCoordinator, node.getChildMeasurables(), width);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        IntrinsicsHelper helper = this.layoutNode.getIntrinsicsHelper();
        IntrinsicPolicy policy = helper.getMeasurePolicy();
        UiNode node = (UiNode) helper.layoutNode;
        return policy.maxIntrinsicHeight(node.nodeChain.innerCoordinator, node.getChildMeasurables(), width);
    }

    @Override
    public final PlaceableItem measure(long constraints) {
        setMeasurementConstraints(constraints);
        UiNode node = this.layoutNode;
        NodeVector children = node.getChildNodes();
        int childCount = children.size;
        if (childCount > 0) {
            Object[] childArray = children.content;
            int index = 0;
            do {
                ((UiNode) childArray[index]).layoutDelegate.measurePass.measuredByParent = 3;
                index++;
            } while (index < childCount);
        }
        // The policy's result is stored before onMeasured runs, and this coordinator is returned
        // as the placeable.
        setMeasureResult(node.measurePolicy.measure(this, node.getChildMeasurables(), constraints));
        onMeasured();
        return this;
    }

    @Override
    public final void ensureLookaheadDelegateCreated() {
        // Creates the delegate at most once; an existing delegate is kept.
        if (this.intrinsicsPolicy == null) {
            this.intrinsicsPolicy = new InnerLookahead(this);
        }
    }

    @Override
    public final LookaheadHandle getLookaheadDelegate() {
        return this.intrinsicsPolicy;
    }
}
