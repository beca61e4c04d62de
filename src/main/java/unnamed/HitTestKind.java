package unnamed;

/** A kind of hit test (pointer input or semantics): which nodes it enters and how it tests a child. */
public interface HitTestKind {
    boolean shouldHitTestChildren(UiNode node);

    void childHitTest(UiNode node, long pointerPosition, HitResults hitResults, boolean isTouchEvent, boolean isInLayer);
}
