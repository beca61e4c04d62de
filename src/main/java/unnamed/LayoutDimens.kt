package unnamed

import android.content.res.Resources

/** Sizes the layouts share: one dp in pixels on this screen. */
object LayoutDimens {
    @JvmField
    val dp: Float = Resources.getSystem().displayMetrics.density
}
