package unnamed;

import java.util.Map;

/** The semantics properties of a node as last reported. */
public class SemanticsValue {
    public final Map<Object, Object> props;

    public SemanticsValue(Map<Object, Object> props) {
        this.props = props;
    }

    /** The node's properties as they are now (a copy); snapshot is the tree they were read with. */
    public SemanticsValue(TextNode node, Object snapshot) {
        this(node != null ? new java.util.LinkedHashMap<>(node.properties) : new java.util.LinkedHashMap<>());
    }
}
