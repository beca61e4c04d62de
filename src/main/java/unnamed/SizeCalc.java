package unnamed;

/** A size calculator of the given kind (18: the one TypeHelper keeps as SIZE_CALC). */
public class SizeCalc {
    public final int kind;

    public SizeCalc(int kind) {
        this.kind = kind;
    }
}
