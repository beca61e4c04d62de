package unnamed;

/** A path calculator of the given kind (28: the one TypeHelper keeps as PATH_CALC). */
public class PathCalc {
    public final int kind;

    public PathCalc(int kind) {
        this.kind = kind;
    }
}
