/*
 * Positions content from insets packed into one long, x in the high 32 bits and y in the low 32.
 * Each axis adds its inset to the constraint's left or top, aligns through
 * PopupPlacement.alignWithin, and the two results are packed.
 */
package unnamed;

public final class PackedInsetsLayout implements MeasureModifier
{
    public final long packedInsets;
    
    public PackedInsetsLayout(final long packedInsets) {
        this.packedInsets = packedInsets;
    }
    
    @Override
    public final long calculatePosition(final IntBounds constraints, final long n, final LayoutDirection layoutDirection, final long n2) {
        return IntOffsets.pack(PopupPlacement.alignWithin(constraints.left + (int)(this.packedInsets >> 32), (int)(n2 >> 32), (int)(n >> 32), layoutDirection == LayoutDirection.Ltr), PopupPlacement.alignWithin(constraints.top + (int)(this.packedInsets & 0xFFFFFFFFL), (int)(n2 & 0xFFFFFFFFL), (int)(n & 0xFFFFFFFFL), true));
    }
}
