package unnamed;

/** How a selection grows when extended: by characters (0) or by words (1). */
public final class SelectionRule {
    public final int unit;

    public SelectionRule(int unit) {
        this.unit = unit;
    }
}
