package unnamed;

/** Told when a widget's menu closes. */
public interface WidgetMenuListener {
    void onMenuClosed();
}
