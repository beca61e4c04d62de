package unnamed;

/**
 * The collection's widget of the small size: each placed one draws the style saved for it.
 */
public class SmallWidgetProvider extends CollectionWidgetProvider {
}
