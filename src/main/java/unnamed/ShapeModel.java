package unnamed;

/** A shape's outline, as the battery widget backgrounds name it (see ShapeAppearanceBuilder). */
public class ShapeModel extends ShapeAppearanceBuilder {
    public ShapeModel(int kind) {
        super(kind);
    }
}
