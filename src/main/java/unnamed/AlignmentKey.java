package unnamed;

/** An alignment line (such as a text baseline) by name. */
public final class AlignmentKey {
    public final String name;

    public AlignmentKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AlignmentKey(" + name + ")";
    }
}
