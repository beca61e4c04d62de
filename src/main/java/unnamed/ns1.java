package unnamed;

/** A straight edge of a shape (kind 0), under the short name the battery widgets use. */
public class ns1 {
    public final int kind;

    public ns1(int kind) {
        this.kind = kind;
    }
}
