package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Measurable host that can be attached, relaid out, cleared and disposed.
 */
public interface LayoutHost extends Measurable {
    void clear();

    void dispose();

    LayoutNodeProxy getDelegate();

    LayoutHost getParentHost();

    wa3 getState();

    boolean isAttached();

    void requestLayout();

    void setBuilder(Function1 function1);
}
