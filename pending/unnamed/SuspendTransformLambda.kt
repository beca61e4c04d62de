/*
 * Runs as a three-argument suspend function. It casts its first two arguments, builds a fresh
 * instance and runs its body at once. That body never suspends: it rethrows a failed result and
 * otherwise returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

class SuspendTransformLambda(arity: Int, continuation: Continuation<Any?>?) : SuspendLambda(arity, continuation), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as CoroutineOwner
        (p2 as Number).toFloat()
        val continuation = p3 as Continuation<Any?>
        return SuspendTransformLambda(3, continuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        result.getOrThrow()
        return Unit
    }
}
