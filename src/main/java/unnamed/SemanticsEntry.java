package unnamed;

/** A node of the semantics snapshot, by id. */
public class SemanticsEntry {
    public final TextNode node;

    public SemanticsEntry(TextNode node) {
        this.node = node;
    }
}
