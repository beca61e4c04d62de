package unnamed;

import android.graphics.Paint;

import kotlin.jvm.functions.Function1;

/**
 * The innermost coordinator of a node. It measures children through the node's policy, places
 * them, draws them and hit-tests them, and owns the tail of the modifier chain.
 */
public final class LayoutNodeProxy extends LayoutCoordinator {
    public static final PaintWrapper LAYOUT_BOUNDS_PAINT;
    public final TailNode layoutState;
    public InnerLookahead intrinsicsPolicy;

    static {
        // This shared paint outlines layout bounds using a 1-pixel stroke.
        PaintWrapper paint = PaintFactory.create();
        paint.setColor(ColorPalette.boundsColor);
        ((Paint) paint.nativePaint).setStrokeWidth(1.0f);
        paint.setStyle(1);
        LAYOUT_BOUNDS_PAINT = paint;
    }

    public LayoutNodeProxy(UiNode uiNode) {
        super(uiNode);
        TailNode tailNode = new TailNode();
        tailNode.aggregateKindSet = 0;
        this.layoutState = tailNode;
        tailNode.coordinator = this;
        // A lookahead delegate exists from the start only under a lookahead root.
        // ensureLookaheadDelegateCreated can add one later.
        this.intrinsicsPolicy = uiNode.lookaheadRoot != null ? new InnerLookahead(this) : null;
    }

    @Override
    public final ChainNode getTail() {
        return this.layoutState;
    }

    @Override
    public final void hitTestChild(HitTestKind hitTestKind, long j, HitResults hitResults, boolean z, boolean z2) {
        // Children are searched only when the pointer is inside the bounds, or when z is set and
        // the pointer lies within the minimum touch target. In the touch-target case z2 is cleared
        // for the children.
        boolean z3 = false;
        UiNode node = this.layoutNode;
        if (hitTestKind.shouldHitTestChildren(node)) {
            if (isPointerInBounds(j)) {
                z3 = true;
            } else if (z) {
                float distance = distanceInMinimumTouchTarget(j, getMinimumTouchTargetSize());
                if (!Float.isInfinite(distance) && !Float.isNaN(distance)) {
                    z3 = true;
                    z2 = false;
                }
            }
        }
        if (z3) {
            int i = hitResults.hitDepth;
            NodeVector children = node.getZSortedChildren();
            int i2 = children.size;
            if (i2 > 0) {
                int i3 = i2 - 1;
                Object[] objArr = children.content;
                // Children are walked from the highest z-index down, so the topmost child is
                // tested first.
                do {
                    UiNode child = (UiNode) objArr[i3];
                    if (child.isPlaced()) {
                        hitTestKind.childHitTest(child, j, hitResults, z, z2);
                        long bestDistance = hitResults.findBestHitDistance();
                        // The high 32 bits hold a float distance and the low 32 an int flag. A
                        // negative distance with a non-zero flag ends the search, unless results
                        // are shared with siblings; in that case hitDepth moves to the last entry
                        // instead.
                        if (Float.intBitsToFloat((int) (bestDistance >> 32)) < 0.0f && ((int) (bestDistance & 4294967295L)) != 0) {
                            if (!hitResults.shareWithSiblings) {
                                break;
                            }
                            hitResults.hitDepth = hitResults.size - 1;
                        }
                    }
                    i3--;
                } while (i3 >= 0);
            }
            // The caller's hitDepth is restored whatever the children changed.
            hitResults.hitDepth = i;
        }
    }

    @Override
    public final void performDraw(CanvasHolder canvasHolder, LayerHandle layerHandle) {
        // Children are drawn in ascending z order, so later ones paint on top, and unplaced
        // children are skipped. The bounds outline is drawn last, above all children. The owner
        // must be a ComposeHostView.
        UiNode node = this.layoutNode;
        NodeOwner owner = UiNodes.requireOwner(node);
        NodeVector children = node.getZSortedChildren();
        int i = children.size;
        if (i > 0) {
            Object[] objArr = children.content;
            int i2 = 0;
            do {
                UiNode child = (UiNode) objArr[i2];
                if (child.isPlaced()) {
                    child.draw(canvasHolder, layerHandle);
                }
                i2++;
            } while (i2 < i);
        }
        if (((ComposeHostView) owner).getShowLayoutBounds()) {
            drawBorder(canvasHolder, LAYOUT_BOUNDS_PAINT);
        }
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        IntrinsicsHelper helper = this.layoutNode.getIntrinsicsHelper();
        IntrinsicPolicy policy = helper.getMeasurePolicy();
        UiNode node = (UiNode) helper.layoutNode;
        return policy.minIntrinsicWidth(node.nodeChain.innerCoordinator, node.getChildMeasurables(), i);
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        IntrinsicsHelper helper = this.layoutNode.getIntrinsicsHelper();
        IntrinsicPolicy policy = helper.getMeasurePolicy();
        UiNode node = (UiNode) helper.layoutNode;
        return policy.maxIntrinsicWidth(node.nodeChain.innerCoordinator, node.getChildMeasurables(), i);
    }

    @Override
    public final void placeAt(long j, float f, Function1 function1) {
        placeSelf(j, f, function1);
        // Shallow placement only moves this coordinator; it skips onPlaced and the placed notice
        // to the measure pass.
        if (this.isShallowPlacing) {
            return;
        }
        onPlaced();
        this.layoutNode.layoutDelegate.measurePass.onNodePlaced();
    }

    @Override
    public final int calculateAlignmentLine(AlignmentKey alignmentKey) {
        // With a lookahead delegate present, the query is answered there. Otherwise the read is
        // recorded as coming from layout or from measurement, and a dirty cache during layout
        // marks the node for relayout.
        InnerLookahead innerLookahead = this.intrinsicsPolicy;
        if (innerLookahead != null) {
            return innerLookahead.calculateAlignmentLine(alignmentKey);
        }
        MeasurePass measurePass = this.layoutNode.layoutDelegate.measurePass;
        AlignmentLinesState alignmentLines = measurePass.alignmentLines;
        if (!measurePass.duringAlignmentLinesQuery) {
            LayoutDelegate layoutDelegate = measurePass.layoutDelegate;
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
        // placingForAlignment is true only around this layoutChildren call, so the flag does not
        // leak into ordinary placement.
        measurePass.getInnerCoordinator().placingForAlignment = true;
        measurePass.layoutChildren();
        measurePass.getInnerCoordinator().placingForAlignment = false;
        Integer num = (Integer) alignmentLines.lineMap.get(alignmentKey);
        // Integer.MIN_VALUE means the line was not provided.
        return num != null ? num.intValue() : Integer.MIN_VALUE;
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        IntrinsicsHelper helper = this.layoutNode.getIntrinsicsHelper();
        IntrinsicPolicy policy = helper.getMeasurePolicy();
        UiNode node = (UiNode) helper.layoutNode;
        return policy.minIntrinsicHeight(node.nodeChain.innerCoordinator, node.getChildMeasurables(), i);
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        IntrinsicsHelper helper = this.layoutNode.getIntrinsicsHelper();
        IntrinsicPolicy policy = helper.getMeasurePolicy();
        UiNode node = (UiNode) helper.layoutNode;
        return policy.maxIntrinsicHeight(node.nodeChain.innerCoordinator, node.getChildMeasurables(), i);
    }

    @Override
    public final PlaceableItem measure(long j) {
        // Every child is stamped with measuredByParent = 3 before the policy measures it.
        setMeasurementConstraints(j);
        UiNode node = this.layoutNode;
        NodeVector children = node.getChildNodes();
        int i2 = children.size;
        if (i2 > 0) {
            Object[] objArr = children.content;
            int i3 = 0;
            do {
                ((UiNode) objArr[i3]).layoutDelegate.measurePass.measuredByParent = 3;
                i3++;
            } while (i3 < i2);
        }
        setMeasureResult(node.measurePolicy.measure(this, node.getChildMeasurables(), j));
        onMeasured();
        return this;
    }

    @Override
    public final void ensureLookaheadDelegateCreated() {
        if (this.intrinsicsPolicy == null) {
            this.intrinsicsPolicy = new InnerLookahead(this);
        }
    }

    @Override
    public final LookaheadHandle getLookaheadDelegate() {
        return this.intrinsicsPolicy;
    }
}
