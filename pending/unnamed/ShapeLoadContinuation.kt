/*
 * Fields that ShapeLoader.loadShape can keep between suspensions. On each resume, invokeSuspend
 * stores the result, marks label and calls loadShape again with this object as its continuation,
 * returning whatever loadShape returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.welrovan.cmnwidgetsdk.view.ShapeSvgView
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that keeps the state of [ShapeLoader.loadShape] across suspension points.
 */
class ShapeLoadContinuation(
    @JvmField val loader: ShapeLoader,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var pendingValue: Any? = null
    @JvmField var drawable: Drawable? = null
    @JvmField var index: Int = 0
    @JvmField var result: Any? = null
    /**
     * Each resume ORs in Int.MIN_VALUE, so the sign bit is set while the lower 31 bits keep their
     * earlier value.
     */
    @JvmField var label: Int = 0
    @JvmField var firstParam: Any? = null
    @JvmField var secondParam: Any? = null
    @JvmField var thirdParam: Any? = null
    @JvmField var savedTarget: Any? = null
    @JvmField var imageView: ImageView? = null
    @JvmField var savedValue: Any? = null
    @JvmField var shapeView: ShapeSvgView? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // All three value arguments are null; only this continuation carries state into the call.
        return loader.loadShape(null, null, null, this)
    }
}
