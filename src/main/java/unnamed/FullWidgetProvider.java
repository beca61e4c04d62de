package unnamed;

/**
 * The collection's widget of the full size: each placed one draws the style saved for it.
 */
public class FullWidgetProvider extends CollectionWidgetProvider {
}
