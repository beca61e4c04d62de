package unnamed;

/** A node of the text shown on screen (for finding text by position), with its bounds. */
public class TextNode {
    protected NodeBounds bounds = new NodeBounds(0, 0, 0, 0);

    public NodeBounds getBounds() {
        return bounds;
    }
}
