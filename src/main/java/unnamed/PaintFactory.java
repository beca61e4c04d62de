package unnamed;

/** Makes the layout tree's paints. */
public final class PaintFactory {
    private PaintFactory() {
    }

    public static PaintWrapper create() {
        return new PaintWrapper();
    }
}
