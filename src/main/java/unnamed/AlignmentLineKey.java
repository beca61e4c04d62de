package unnamed;

/** An alignment line of the lookahead pass, by name. */
public final class AlignmentLineKey {
    public final String name;

    public AlignmentLineKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AlignmentLineKey(" + name + ")";
    }
}
