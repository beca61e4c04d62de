/*
 * Suspends a caller until the next Choreographer frame, then resumes it with the result of onFrame
 * for that frame's time in nanoseconds.
 */
package unnamed

import android.view.Choreographer

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object ChoreographerFrameClock : MonotonicFrameClock {
    /**
     * Fetched once, by blocking the calling thread until a loader run on the immediate main
     * dispatcher returns.
     */
    val choreographer: Choreographer =
        CoroutineLauncher.runBlocking(MainDispatcher.dispatcher.immediate, ChoreographerLoader(2, null, 0)) as Choreographer

    override val key: CoroutineContext.Key<*>
        get() = FrameClockKey

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
        suspendCancellableCoroutine { continuation ->
            val cd = Choreographer.FrameCallback { currentFrameTimeNanos ->
                continuation.resume(onFrame(currentFrameTimeNanos))
            }
            choreographer.postFrameCallback(cd)
            // Cancellation removes the posted callback, so onFrame does not run on a later frame.
            continuation.invokeOnCancellation { choreographer.removeFrameCallback(cd) }
        }
}
