/*
 * On resume, the result is stored, the sign bit of flags is set and source.track is called with
 * this object. The iterator and currentItem fields can hold a loop position between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.Serializable
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that keeps the state of [TrackedSource.track] across suspension points.
 */
class TrackingContinuation<T>(
    @JvmField val source: TrackedSource<T>,
    completion: ContinuationImpl)
    : ContinuationImpl(completion) {

    @JvmField var owner: TrackedSource<T>? = null
    @JvmField var firstArg: Any? = null
    @JvmField var serializedState: Serializable? = null
    @JvmField var currentStep: DataUpdater? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var currentItem: T? = null

    @JvmField var result: Any? = null
    /**
     * Int.MIN_VALUE is ORed in on every resume, leaving the other bits unchanged.
     */
    @JvmField var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        flags = flags or Int.MIN_VALUE
        return source.track(this)
    }
}
