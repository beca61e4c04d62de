/*
 * Selection node holding a selected flag, a fixed clickable flag, and a listener that receives
 * every incoming SelectionEvent unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ToggleItem extends DragNodeBase implements SelectionNode {
    public boolean selected;
    public final boolean clickable;
    public Function1 listener;

    public ToggleItem(boolean selected, boolean clickable, Function1 listener) {
        this.selected = selected;
        this.clickable = clickable;
        this.listener = listener;
    }

    @Override
    public final boolean isClickable() {
        return this.clickable;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final void onEvent(SelectionEvent event) {
        // Throws NullPointerException if the listener is null.
        this.listener.invoke(event);
    }
}
