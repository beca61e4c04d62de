package unnamed

import com.teldarel.edit.lib.IconEditActivity

/** The icon editor's shape list reads its shape options under this name. */
typealias ShapeOption = IconShapeOption2

/** The outline of an adaptive icon shape, in its 100-unit box. */
val AdaptiveIconShape.outline: ShapePath
    get() = shape

/** The edited icon's size in pixels; the shape previews are drawn at this size. */
fun IconEditActivity.getIconSize2(): Int = iconSize

/**
 * Fill colours of the shape previews (ARGB): 0 to 2 for the first page of twelve shapes, 3 to 5
 * for the later ones.
 */
val IconEditActivity.Companion.shapeColors: LongArray
    get() = SHAPE_PREVIEW_COLORS

private val SHAPE_PREVIEW_COLORS = longArrayOf(
    0xFF5B8DEFL, 0xFF4CC2A0L, 0xFFF4A340L,
    0xFFE86A6AL, 0xFF9B6BE8L, 0xFF46B4E0L,
)
