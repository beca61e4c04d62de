/*
 * Keeps the suspended locals of outer.refresh and, on resume, stores the result and calls refresh
 * again with false.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChainedContinuation(val outer: SourceHolder, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var source: SourceHolder? = null
    var target: TargetHolder? = null
    var flag: Boolean = false
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit marks this call as a resume.
        label = label or Int.MIN_VALUE
        return outer.refresh(false, this)
    }
}
