/*
 * Keeps the suspended state of SuspendAction.run. On resume it stores the result, sets the top bit
 * of label, and reenters run with null and 0L alongside itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendResumeState(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var scope: DensityScopeContinuation? = null
    var elapsedRef: Ref.LongRef? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return SuspendAction.run(null, 0L, this)
    }
}
