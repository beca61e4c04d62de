package unnamed;

/**
 * The item a WidgetPlacement places.
 */
public class Rect2 {
}
