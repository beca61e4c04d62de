package unnamed;

/** The state of a text filter pass; bit 4 of flags lets text through without marking it. */
public class FilterResult {
    public int flags;

    public FilterResult(int flags) {
        this.flags = flags;
    }
}
