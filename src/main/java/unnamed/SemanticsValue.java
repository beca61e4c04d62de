package unnamed;

import java.util.Map;

/** The semantics properties of a node as last reported. */
public class SemanticsValue {
    public final Map<Object, Object> props;

    public SemanticsValue(Map<Object, Object> props) {
        this.props = props;
    }
}
