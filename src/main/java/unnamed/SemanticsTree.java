package unnamed;

import java.util.Map;

/** The semantics of what a screen shows: its root node and every node by id. */
public interface SemanticsTree {
    TextNode rootNode();

    Map<Integer, SemanticsEntry> nodes();
}
