package unnamed;

/** A character matcher of the given kind (23: the one TypeHelper keeps as CHAR_MATCHER). */
public class CharMatcherVariant {
    public final int kind;

    public CharMatcherVariant(int kind) {
        this.kind = kind;
    }
}
