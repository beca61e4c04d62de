package unnamed;

/**
 * A node of the text shown on screen (for finding text by position), with its bounds, its id in
 * the semantics tree and its semantics properties (key to value, the text under SemanticKeys.TEXT).
 */
public class TextNode {
    protected NodeBounds bounds = new NodeBounds(0, 0, 0, 0);
    public int id;
    public final java.util.LinkedHashMap<Object, Object> properties = new java.util.LinkedHashMap<>();

    /** The semantics properties as entries (key to value). */
    public java.util.Set<java.util.Map.Entry<Object, Object>> getAttributes() {
        return properties.entrySet();
    }

    public NodeBounds getBounds() {
        return bounds;
    }
}
