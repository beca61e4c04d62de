package unnamed;

import java.util.HashMap;

/**
 * The lookahead side of a coordinator: it measures (constraints and result), caches the
 * alignment lines it computed, and keeps its layout state and pending layout work.
 */
public abstract class LookaheadNodeDelegate extends AlignmentPlacement implements MeasuredPlaceable {
    public final LayoutCoordinator coordinator;
    public final HashMap<Object, Integer> cachedAlignmentLines = new HashMap<>();
    public long measuredConstraints;
    public Object measureResult;
    /** 1 while its node lays out, 2 while it is measured, 0 idle. */
    public int layoutState;
    public boolean layoutPending;
    public boolean layoutPendingForAlignment;

    protected LookaheadNodeDelegate(LayoutCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    public void setMeasuredConstraints(long constraints) {
        measuredConstraints = constraints;
    }

    /** Keeps the result of measuring; the alignment lines cached before no longer hold. */
    public static void applyMeasureResult(LookaheadNodeDelegate delegate, Object result) {
        delegate.measureResult = result;
        delegate.cachedAlignmentLines.clear();
    }

    public abstract int minIntrinsicHeight(int width);

    public abstract int minIntrinsicWidth(int height);

    public abstract int maxIntrinsicHeight(int width);

    public abstract int maxIntrinsicWidth(int height);

    public abstract void placeChildren();

    public abstract MeasuredPlaceable measure(long constraints);

    public abstract int calculateAlignmentLine(AlignmentLineKey alignmentLine);
}
