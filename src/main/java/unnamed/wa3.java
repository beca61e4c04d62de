package unnamed;

/** What a layout host is doing: measuring, laying out, or idle (the name the code uses). */
public enum wa3 {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle
}
