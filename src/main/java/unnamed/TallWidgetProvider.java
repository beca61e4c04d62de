package unnamed;

/**
 * The collection's widget of the tall size: each placed one draws the style saved for it.
 */
public class TallWidgetProvider extends CollectionWidgetProvider {
}
