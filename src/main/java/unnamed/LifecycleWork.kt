package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Work bound to a lifecycle owner (made by ItemDiffBase.H): cancelled when the owner is destroyed. */
class LifecycleWork(val owner: LifecycleOwner)

/**
 * The outcome of work started with [V]: [R] gives the step that runs on the main thread with the
 * work's result, whether the work finishes before or after R is called. Used on the main thread only.
 */
class LifecycleWorkResult<T> internal constructor() {
    private var finished = false
    private var value: T? = null
    private var then: ((T) -> Unit)? = null

    internal fun finish(result: T) {
        value = result
        finished = true
        then?.invoke(result)
    }

    /** Runs block on the main thread with the work's result once the work is done. */
    @Suppress("UNCHECKED_CAST")
    fun R(block: (T) -> Unit): LifecycleWorkResult<T> {
        then = block
        if (finished) block(value as T)
        return this
    }
}

/** Runs block on dispatcher within the owner's lifecycle scope; the result comes back on the main thread. */
fun <T> LifecycleWork.V(dispatcher: CoroutineContext, block: suspend CoroutineScope.() -> T): LifecycleWorkResult<T> {
    val result = LifecycleWorkResult<T>()
    owner.lifecycleScope.launch {
        val value = withContext(dispatcher, block)
        result.finish(value)
    }
    return result
}
