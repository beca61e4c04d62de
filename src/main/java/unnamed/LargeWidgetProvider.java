package unnamed;

/**
 * The collection's widget of the large size: each placed one draws the style saved for it.
 */
public class LargeWidgetProvider extends CollectionWidgetProvider {
}
