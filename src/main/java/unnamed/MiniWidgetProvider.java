package unnamed;

/**
 * The collection's widget of the mini size: each placed one draws the style saved for it.
 */
public class MiniWidgetProvider extends CollectionWidgetProvider {
}
