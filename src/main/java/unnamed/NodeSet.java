package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

/** Tree nodes sorted by the given comparator (by depth), each at most once. */
public final class NodeSet extends TreeSet<TreeNode> {
    public NodeSet(Comparator<TreeNode> comparator) {
        super(comparator);
    }
}
