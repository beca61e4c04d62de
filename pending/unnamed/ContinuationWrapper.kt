/*
 * Holds the state of a suspended WallpaperUtils.load call. On resume it stores the resumed value,
 * sets the sign bit of stateIndex and calls load again with itself, returning COROUTINE_SUSPENDED
 * unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationWrapper(
    @JvmField val owner: WallpaperUtils,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    @JvmField
    var resumeValue: Any? = null

    @JvmField
    var stateIndex: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value.value
        stateIndex = stateIndex or Int.MIN_VALUE
        val res = owner.load(null, 0, this)
        if (res === COROUTINE_SUSPENDED) {
            return res
        }
        // Resumes with the result wrapped in Result
        return Result<Any?>(res)
    }
}
