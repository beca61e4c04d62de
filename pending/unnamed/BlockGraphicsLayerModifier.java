/*
 * Stores a function in the public block field and hands every layout question to static helpers.
 * Each intrinsic size query passes this node, the scope, the measurable and the given size to a
 * helper and returns that helper's int unchanged. measure first measures the wrapped measurable
 * with the incoming constraints, then builds its result from that measurement and a callback that
 * holds both the measurement and this node.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BlockGraphicsLayerModifier extends ModifierNodeBase implements LayoutModifier
{
    /**
     * Public and non-final, so callers can replace the function on a live node; toString reports
     * whatever value is current.
     */
    public Function1 block;
    
    public BlockGraphicsLayerModifier(final Function1 block) {
        this.block = block;
    }
    
    @Override
    public final int minIntrinsicWidth(final IntrinsicMeasureScope intrinsicMeasureScope, final Measurable measurable, final int size) {
        return FontScaleConverter.g(this, intrinsicMeasureScope, measurable, size);
    }
    
    @Override
    public final MeasureResult measure(final DrawContext drawContext, final Measurable measurable, final long constraints) {
        // The wrapped measurable is measured with the incoming constraints unchanged, before the
        // result is built.
        final MeasuredSize placeable = measurable.t(constraints);
        return FontScaleConverter.s(drawContext, placeable.a, placeable.b, new LambdaCallback(2, placeable, this));
    }
    
    @Override
    public final int maxIntrinsicWidth(final IntrinsicMeasureScope intrinsicMeasureScope, final Measurable measurable, final int size) {
        return FontScaleConverter.d(this, intrinsicMeasureScope, measurable, size);
    }
    
    @Override
    public final int minIntrinsicHeight(final IntrinsicMeasureScope intrinsicMeasureScope, final Measurable measurable, final int size) {
        return FontScaleConverter.j(this, intrinsicMeasureScope, measurable, size);
    }
    
    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }
    
    @Override
    public final int maxIntrinsicHeight(final IntrinsicMeasureScope intrinsicMeasureScope, final Measurable measurable, final int size) {
        return FontScaleConverter.m(this, intrinsicMeasureScope, measurable, size);
    }
    
    @Override
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + this.block + ")";
    }
}
