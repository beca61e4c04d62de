package unnamed;

/**
 * A callback that holds what it acts on (target) and a kind picking the action; as a widget's
 * menu listener its target is the widget's host view.
 */
public final class MenuClosedListener implements WidgetMenuListener {
    public final int kind;
    public final Object target;

    public MenuClosedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onMenuClosed() {
    }
}
