/*
 * Turns an animated absolute value into incremental scroll steps. Each call scrolls only the
 * difference from the stored value, then advances that value by what the scroll actually consumed,
 * so any unconsumed remainder is included in the next call's delta.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ScrollDeltaLambda(
    val `$previousValue`: Ref.FloatRef,
    val `$decayAnimationSpec`: ScrollLogic,
    val `$state`: ScrollController
) : Lambda<kotlin.Any?>(2), Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?> {
    override fun invoke(p1: kotlin.Any?, p2: kotlin.Any?): kotlin.Any? {
        val floatValue = (p1 as Number).toFloat()
        val previousValue = `$previousValue`
        // Only the change since the last frame is scrolled
        val delta = floatValue - previousValue.element
        val logic = `$decayAnimationSpec`
        val offset = logic.toOffset(logic.reverseIfNeeded(delta))
        val target = `$state`.scrollLogic
        val consumed = logic.reverseIfNeeded(logic.toFloat(ScrollLogic.dispatchScroll(target, target.scrollScope, offset, 1)))
        // With a stored value of 10 and a new value of 25, the delta is 15; if only 12 is
        // consumed, the stored value becomes 22.
        previousValue.element += consumed
        return Unit
    }
}
