package unnamed;

/**
 * The collection's widget of the medium size: each placed one draws the style saved for it.
 */
public class MediumWidgetProvider extends CollectionWidgetProvider {
}
