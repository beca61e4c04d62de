/*
 * Lookahead delegate for a layout coordinator. The four intrinsic queries pass the inner
 * coordinator and the lookahead children to the node's ChildMeasurePolicy. measure sets each
 * child's measuredByParent to 3, then runs the node's measure policy and applies the result.
 * calculateAlignmentLine records whether alignment lines were read during measurement or during
 * layout. It then lays out the children with placingForAlignment set, reads the requested line and
 * caches its value.
 */
package unnamed;

public final class LayoutDelegate extends LookaheadNodeDelegate {
  public LayoutDelegate(LayoutCoordinator layoutNode2) {
    super(layoutNode2);
  }

  @Override
  public final int minIntrinsicHeight(int width) {
    // The intrinsics holder supplies the measure policy as its state value and the node as its
    // target; the other three intrinsic methods repeat these steps.
    ViewHelper s = coordinator.layoutNode.intrinsics();
    ChildMeasurePolicy stateValue = (ChildMeasurePolicy) s.getStateValue();
    UiLayoutNode instance = (UiLayoutNode)s.target;
    return stateValue.minIntrinsicHeight(instance.nodes.innerCoordinator, instance.lookaheadChildren(), width);
  }

  @Override
  public final int minIntrinsicWidth(int height) {
    ViewHelper s = coordinator.layoutNode.intrinsics();
    ChildMeasurePolicy stateValue = (ChildMeasurePolicy) s.getStateValue();
    UiLayoutNode instance = (UiLayoutNode)s.target;
    return stateValue.minIntrinsicWidth(instance.nodes.innerCoordinator, instance.lookaheadChildren(), height);
  }

  @Override
  public final int maxIntrinsicHeight(int width) {
    ViewHelper s = coordinator.layoutNode.intrinsics();
    ChildMeasurePolicy stateValue = (ChildMeasurePolicy) s.getStateValue();
    UiLayoutNode instance = (UiLayoutNode)s.target;
    return stateValue.maxIntrinsicHeight(instance.nodes.innerCoordinator, instance.lookaheadChildren(), width);
  }

  @Override
  public final int maxIntrinsicWidth(int height) {
    ViewHelper s = coordinator.layoutNode.intrinsics();
    ChildMeasurePolicy stateValue = (ChildMeasurePolicy) s.getStateValue();
    UiLayoutNode instance = (UiLayoutNode)s.target;
    return stateValue.maxIntrinsicWidth(instance.nodes.innerCoordinator, instance.lookaheadChildren(), height);
  }

  @Override
  public final void placeChildren() {
    LookaheadPass s = coordinator.layoutNode.layoutDelegate.lookaheadPass;
    s.placeChildren();
  }

  @Override
  public final MeasuredPlaceable measure(long constraints) {
    setMeasuredConstraints(constraints);
    LayoutCoordinator layoutNode = this.coordinator;
    NodeVector children = layoutNode.layoutNode.children();
    int size = children.size;
    // The do-while runs only when size > 0, so a node without children skips it.
    if (size > 0) {
      Object[] content = children.content;
      int i = 0;
      do {
        UiLayoutNode owner = (UiLayoutNode)content[i];
        LookaheadPass alignmentLinesOwner = owner.layoutDelegate.lookaheadPass;
        alignmentLinesOwner.measuredByParent = 3;
      } while (++i < size);
    }
    UiLayoutNode owner2 = layoutNode.layoutNode;
    // The policy's result is applied to this delegate, which is then returned as the measured
    // placeable.
    LookaheadNodeDelegate.applyMeasureResult(this, owner2.measurePolicy.measure(this, owner2.lookaheadChildren(), constraints));
    return this;
  }

  @Override
  public final int calculateAlignmentLine(AlignmentLineKey alignmentLine) {
    LookaheadPass alignmentLinesOwner = coordinator.layoutNode.layoutDelegate.lookaheadPass;
    AlignmentLinesState alignmentLines = alignmentLinesOwner.alignmentLines;
    // Outside a running alignment query, layoutState 2 marks the lines as used during parent
    // measurement and, if they are dirty, sets measurePending and layoutPending. Any other state
    // marks them as used during parent layout.
    if (!alignmentLinesOwner.duringAlignmentQuery) {
      NodeLayoutState lookaheadPassDelegate = alignmentLinesOwner.nodeState;
      if (lookaheadPassDelegate.layoutState == 2) {
        alignmentLines.usedDuringParentMeasurement = true;
        if (alignmentLines.dirty) {
          lookaheadPassDelegate.measurePending = true;
          lookaheadPassDelegate.layoutPending = true;
        }
      }
      else {
        alignmentLines.usedDuringParentLayout = true;
      }
    }
    AlignmentPlacement alignmentLinesOwner2 = alignmentLinesOwner.coordinator().lookaheadDelegate;
    if (alignmentLinesOwner2 != null) {
      // placingForAlignment is true only while layoutChildren runs and is cleared right after, so
      // only placement done for this query sees it.
      alignmentLinesOwner2.placingForAlignment = true;
    }
    alignmentLinesOwner.layoutChildren();
    AlignmentPlacement alignmentLinesOwner3 = alignmentLinesOwner.coordinator().lookaheadDelegate;
    if (alignmentLinesOwner3 != null) {
      alignmentLinesOwner3.placingForAlignment = false;
    }
    Object value = alignmentLines.lineValues.get(alignmentLine);
    Integer number = (Integer)value;
    // A line the children never provided becomes Integer.MIN_VALUE, which is cached and returned
    // like any other value.
    if (value == null) {
      number = Integer.valueOf(Integer.MIN_VALUE);
    }
    this.cachedAlignmentLines.put(alignmentLine, number);
    return number.intValue();
  }
}
