package unnamed;

/** A colour calculator of the given kind (21: the one TypeHelper keeps as COLOR_CALC). */
public class ColorCalc {
    public final int kind;

    public ColorCalc(int kind) {
        this.kind = kind;
    }
}
