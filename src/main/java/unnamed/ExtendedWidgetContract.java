/*
 * Interface extending WidgetContract that declares no members of its own.
 */
package unnamed;

public interface ExtendedWidgetContract extends WidgetContract {
}
