/*
 * Pairs start and end offsets. coerceEnd and coerceStart return n unchanged, first passing it to
 * OffsetValidation when n lies between 0 and start, or between 0 and end.
 */
package unnamed;

public final class IndexRange
{
    public final int end;
    public final int start;
    
    public IndexRange(final int start, final int end) {
        this.start = start;
        this.end = end;
    }
    
    public int coerceEnd(final int n) {
        if (n >= 0 && n <= this.start) {
            OffsetValidation.validateOriginal(n, this.end, n);
        }
        return n;
    }
    
    public int coerceStart(final int n) {
        if (n >= 0 && n <= this.end) {
            OffsetValidation.validateTransformed(n, this.start, n);
        }
        return n;
    }
}
