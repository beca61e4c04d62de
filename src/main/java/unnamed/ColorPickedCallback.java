package unnamed;

/** Takes the colour picked in the colour picker; kind 8 sets the bezier clock's colour. */
public class ColorPickedCallback extends DelegatingHandler {
    public ColorPickedCallback(int kind, Object target) {
        super(kind, target);
    }
}
