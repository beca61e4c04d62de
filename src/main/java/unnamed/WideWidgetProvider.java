package unnamed;

/**
 * The collection's widget of the wide size: each placed one draws the style saved for it.
 */
public class WideWidgetProvider extends CollectionWidgetProvider {
}
