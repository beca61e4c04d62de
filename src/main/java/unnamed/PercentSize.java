package unnamed;

/** A size given as a percent of the icon's side (0 to 100). */
public final class PercentSize {
    public final int percent;

    public PercentSize(int percent) {
        this.percent = percent;
    }

    /** The size on a side of the given length. */
    public float of(float side) {
        return side * percent / 100f;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PercentSize && ((PercentSize) o).percent == percent;
    }

    @Override
    public int hashCode() {
        return percent;
    }
}
