package unnamed;

import java.util.Comparator;

/**
 * Orders tree nodes by depth. Mode 0 puts shallower nodes first; any other mode deeper nodes
 * first. Equal depths fall back to the identity hash, so distinct nodes rarely compare equal.
 */
public final class NodeComparator implements Comparator<TreeNode> {
    public final int mode;

    public NodeComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(TreeNode first, TreeNode second) {
        int comparison = mode == 0 ? Integer.compare(first.depth, second.depth) : Integer.compare(second.depth, first.depth);
        if (comparison != 0) {
            return comparison;
        }
        return Integer.compare(System.identityHashCode(first), System.identityHashCode(second));
    }
}
