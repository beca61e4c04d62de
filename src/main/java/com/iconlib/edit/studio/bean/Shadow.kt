package com.iconlib.edit.studio.bean

/**
 * A shadow of the icon editor's background (drop shadow or inner shadow): whether it is drawn,
 * whether an inner shadow also follows the stroke, its offset (fractions of the icon size), its
 * opacity (0 to 100), its blur radius in pixels and its colour.
 */
class Shadow {
    var enabled = false
    var inStroke = false
    var offsetX = 0f
    var offsetY = 0f
    var opacity = 50f
    var radius = 10f
    val color = ColorInfo()
}
