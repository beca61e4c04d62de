package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Measurable host that can be attached, relaid out, cleared and disposed.
 */
public interface LayoutHost extends Measurable {
    void clear();

    /** Checks the semantics tree for changes since the last check and reports them. */
    void checkSemantics();

    void dispose();

    LayoutNodeProxy getDelegate();

    LayoutHost getParentHost();

    /** The owner of the node tree this host belongs to. */
    LayoutOwner getRoot();

    /** Set while the semantics may have changed since the last check. */
    boolean getSemanticsDirty();

    void setSemanticsDirty(boolean dirty);

    LayoutState getState();

    boolean isAttached();

    void requestLayout();

    void setBuilder(Function1 function1);
}
