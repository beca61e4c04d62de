/*
 * Declares one operation that maps a measure result under constraints.
 */
package unnamed;

public interface Transformer
{
    MeasureResultType transform(final MeasureResultType measureResult, final Constraints2 constraints);
}
