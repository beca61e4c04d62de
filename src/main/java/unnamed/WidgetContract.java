package unnamed;

/**
 * The widget type ExtendedWidgetContract extends.
 */
public interface WidgetContract {
}
