package unnamed;

/** What a layout host is doing: measuring, laying out, or idle. */
public enum LayoutState {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle
}
