package unnamed;

/** Owns a tree of laid-out nodes: measures and lays out what changed, and keeps their semantics. */
public interface LayoutOwner {
    /** Measures and lays out the nodes waiting for it; sendPointerUpdate also refreshes pointer input. */
    void measureAndLayout(boolean sendPointerUpdate);

    SemanticsTree getSemanticsOwner();
}
