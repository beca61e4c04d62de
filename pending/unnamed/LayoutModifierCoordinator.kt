/*
 * Wraps one layout modifier as a node in a measure-and-place chain, handing measuring and each
 * intrinsic size query to the current modifier along with this node and the wrapped child.
 * Measuring records the constraints, stores the modifier's result through applyMeasureResult, then
 * calls onMeasured, and later placement reads that stored result to place children. Alignment
 * lines are read from a CachedInfo when one exists. Drawing renders the wrapped node first and may
 * then outline this node with a paint shared by every instance.
 */
package unnamed

import android.graphics.Paint

class LayoutModifierCoordinator(
    layoutNodeWrapper: NodeHost,
    modifier: LayoutModifier
) : LayoutNodeBase(layoutNodeWrapper) {
    private var mCachedInfo: CachedInfo?

    private var measurePolicy: LayoutModifier = modifier
    /**
     * With a cache, a line missing from its map yields Int.MIN_VALUE instead of being computed;
     * without a cache, the value comes from WallpaperLoader.calculateAlignmentLine.
     */
    override fun get(alignmentLine: AlignmentLine): Int {
        val lookup = mCachedInfo
        return if (lookup != null) {
            (lookup.alignmentLinesMap.get(alignmentLine) as Int?) ?: Int.MIN_VALUE
        } else WallpaperLoader.calculateAlignmentLine(
            this,
            alignmentLine
        )
    }

    override val cachedInfo: CachedInfoBase? get() = mCachedInfo

    override val layoutNodeInfo: ModifierNodeBase
        get() = ((measurePolicy as ModifierNodeBase).node)

    override fun measure(constraints: Long): MeasuredSize {
        setMeasurementConstraints(constraints)
        applyMeasureResult(measurePolicy.measure(this, wrapped, constraints))
        onMeasured()
        return this
    }

    override fun minIntrinsicHeight(width: Int): Int {
        return measurePolicy.minIntrinsicHeight(this, wrapped, width)
    }

    override fun minIntrinsicWidth(width: Int): Int {
        return measurePolicy.minIntrinsicWidth(this, wrapped, width)
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        return measurePolicy.maxIntrinsicHeight(this, wrapped, width)
    }

    override fun draw(canvas: DrawCanvas, options: DrawOptions) {
        wrapped.drawNode(canvas, options)
        if ((LocalRegistry.get(layoutNode) as DebugSettings).showLayoutBounds) {
            drawBorder(canvas, layoutBoundsPaint)
        }
    }

    override fun maxIntrinsicWidth(width: Int): Int {
        return measurePolicy.maxIntrinsicWidth(this, wrapped, width)
    }

    override fun ensureCachedInfo() {
        if (mCachedInfo == null) {
            mCachedInfo = CachedInfo(this)
        }
    }

    /**
     * Children are placed from the last measure result, so placement must follow measure; a
     * shallow placement moves only this node and skips onPlaced and child placement.
     */
    override fun placeAt(position: Long, zIndex: Float, layerBlock: Function1<*, Unit>?) {
        placeSelf(position, zIndex, layerBlock)
        if (!isShallowPlacing) {
            onPlaced()
            measureResult().placeChildren()
        }
    }

    /**
     * The kindSet check runs only when the modifier actually changes; if Preconditions.fail
     * returns, the old policy is kept.
     */
    fun setMeasurePolicy(modifier: LayoutModifier) {
        if (modifier != measurePolicy) {
            if ((modifier as ModifierNodeBase).node.kindSet and 512 != 0) {
                Preconditions.fail()
                return
            }
        }
        measurePolicy = modifier
    }

    companion object {
        private val layoutBoundsPaint: PaintWrapper = StreamUtils.createPaint().apply {
            setColor(Colors.boundsColor)
            (nativePaint as Paint).strokeWidth = 1f
            setStyle(1)
        }
    }

    init {
        // The cache exists from construction only for a host with a parent; otherwise
        // ensureCachedInfo builds it when first needed.
        mCachedInfo = if (layoutNodeWrapper.parent != null) {
            CachedInfo(this)
        } else {
            null
        }
        if ((modifier as ModifierNodeBase).node.kindSet and 512 != 0) {
            Preconditions.fail()
        }
    }
}
