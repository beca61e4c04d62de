/*
 * On each resume, the stored result is kept, the sign bit of label is set, and StateOwner.process
 * is called again with owner, a null argument and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that keeps the suspended state of [StateOwner.process].
 */
class StateMachineContinuation(
    @JvmField val owner: StateOwner,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField var stateOwner: StateOwner? = null
    @JvmField var stateSource: m52? = null
    @JvmField var stateTarget: StateTarget? = null
    @JvmField var stateExtra: StateData? = null
    @JvmField var result: Any? = null
    /**
     * The sign bit is ORed in by every invokeSuspend call; the lower bits are left as they were.
     */
    @JvmField var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return StateOwner.process(
            owner, null, this as Continuation<Unit>
        )
    }
}
