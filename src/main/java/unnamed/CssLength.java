package unnamed;

/**
 * A CSS length: a value and its unit code (CssFontSizes: 7 for absolute sizes, 9 for percentages).
 */
public final class CssLength {
    public final float value;
    public final int unit;
    
    public CssLength(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }
}
