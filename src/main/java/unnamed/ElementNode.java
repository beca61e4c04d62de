package unnamed;

/**
 * A node of a drawing, named by its element (UseNode).
 */
public abstract class ElementNode {
    public abstract String getNodeName();
}
