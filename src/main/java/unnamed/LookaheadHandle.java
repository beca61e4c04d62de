package unnamed;

/** A coordinator's lookahead side, measured and placed ahead of the real pass. */
public abstract class LookaheadHandle extends AlignmentPlacement {
}
