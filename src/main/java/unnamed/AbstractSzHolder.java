/*
 * Empty abstract subclass of AppWidgetProviderBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractSzHolder extends AppWidgetProviderBase {
}
