package unnamed;

/** A callback whose kind tells what it does with its target when called. */
public class IndexedCallback {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind) {
        this(kind, null);
    }

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
