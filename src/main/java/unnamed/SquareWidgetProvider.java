package unnamed;

/**
 * The collection's widget of the square size: each placed one draws the style saved for it.
 */
public class SquareWidgetProvider extends CollectionWidgetProvider {
}
