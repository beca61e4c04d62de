/*
 * Maps attached layout nodes to their owners in a static weak map. An entry lasts only while its
 * node is still reachable elsewhere.
 */
package unnamed;

import java.util.WeakHashMap;

/** The owners of attached layout nodes. */
public final class UiNodes {
    private static final WeakHashMap<UiLayoutNode, NodeOwner> owners = new WeakHashMap<>();

    private UiNodes() {
    }

    public static void attach(UiLayoutNode node, NodeOwner owner) {
        owners.put(node, owner);
        node.attached = true;
    }

    public static NodeOwner requireOwner(UiLayoutNode node) {
        NodeOwner owner = owners.get(node);
        // Only nodes passed to attach have an entry; any other node fails here.
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return owner;
    }
}
