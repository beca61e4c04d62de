package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [SuspendStateMachine.resume]: stores the result, flags the
 * call as resumed and re-enters the owner.
 */
class SuspendContinuation(
    val owner: SuspendStateMachine,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var holder: SuspendStateMachine? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        // Sets the sign bit and leaves the lower bits of label for owner.resume to read.
        label = label or Int.MIN_VALUE
        return owner.resume(this)
    }
}
