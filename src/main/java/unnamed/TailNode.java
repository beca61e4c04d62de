package unnamed;

/** The last node of a modifier chain, owned by the inner coordinator. */
public final class TailNode extends ChainNode {
}
