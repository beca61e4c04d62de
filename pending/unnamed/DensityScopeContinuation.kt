/*
 * Wraps a density owner so it both converts between dp, sp and pixels and serves as the
 * continuation a caller awaits. The conversion members forward to the owner, or to helpers given
 * the owner, so results follow its current density and font scale. runOn suspends and parks its
 * continuation along with a dispatcher type, for other code to resume. resumeWith first removes
 * this object from the owner's handler set under that set's lock, then completes the outer
 * continuation. invokeWithTimeout runs a block alongside a timeout job launched in the owner's
 * coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class DensityScopeContinuation(
    val owner: DensityOwner,
    val completion: CancellableContinuation<Any?>,
) : Density, Continuation<Any?> {
    val density: DensityOwner =
        owner

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * Dispatcher type recorded by the last runOn call; starts as Main.
     */
    var dispatcher: DispatcherType =
        DispatcherType.Main
    /**
     * Continuation parked by runOn; null until runOn is first called.
     */
    var continuation: CancellableContinuation<Any?>? =
        null

    override fun toSp(f: Float): Long =
        density.toSp(
            f,
        )

    override fun intToDp(i: Int): Float =
        density.intToDp(i)

    /**
     * Pixels to dp divide by density: at density 2.0, 10 px gives 5 dp, and toPx multiplies back.
     */
    override fun floatToDp(f: Float): Float =
        f / density.pixelDensity()

    override fun fontScale(): Float =
        density.fontScale()

    override fun toPx(f: Float): Float =
        density.pixelDensity() * f

    override fun roundToPx(f: Float): Int =
        LayoutInflaterUtils.roundToPx(f, density)

    override fun dpSizeToSize(value: Long): Long =
        LayoutInflaterUtils.dpSizeToSize(value, density)

    override fun spToPx(value: Long): Float =
        LayoutInflaterUtils.spToPx(value, density)

    override fun pixelDensity(): Float =
        density.pixelDensity()

    override fun sizeToDpSize(value: Long): Long =
        LayoutInflaterUtils.sizeToDpSize(value, density)

    override fun spToDp(value: Long): Float =
        ComposeGroups.spToDp(value, density)

    fun layoutState(): LayoutScope =
        NodeUtils.requireOwner(
            owner,
        ).viewConfiguration

    /**
     * Returns half the amount by which the minimum touch target exceeds the node's size on each
     * axis, clamped at zero. The node size packs width in the high 32 bits and height in the low
     * 32. A 48 by 48 px target on a 40 by 30 node gives (4, 9); a node larger than the target
     * gives 0 on that axis.
     */
    fun boundsCenter(): Long {
        val f: DensityOwner = owner
        val touchSize: Long = LayoutInflaterUtils.dpSizeToSize(
            NodeUtils.requireOwner(f).viewConfiguration.minimumTouchTargetSize(),
            f,
        )
        val v = f.size
        val horizontal = maxOf(
            0.0f,
            SizeMath.width(touchSize) - (v shr 32).toInt(),
        ) / 2.0f
        val vertical = maxOf(
            0.0f,
            SizeMath.height(touchSize) - (v and 0xffffffffL).toInt(),
        ) / 2.0f
        return SizeFactory.create(horizontal, vertical)
    }

    suspend fun <T> invokeWithTimeout(
        timeMillis: Long,
        block: suspend DensityScopeContinuation.() -> T,
    ): T {
        // A non-positive timeout fails the parked continuation at once with TimeoutException2, yet
        // the timeout job is still launched and the block still runs.
        if (timeMillis <= 0) {
            continuation?.resumeWith(Result.failure(TimeoutException2(timeMillis)))
        }
        val t = ReceiverUtils.launch(
            owner.coroutineScope(),
            null,
            null,
            TimeoutBody(timeMillis, this, null),
            3,
        )
        return try {
            block(this)
        } finally {
            // Cancelling in finally stops the timeout job whether the block returns or throws, so
            // the job does not outlive this call.
            t.cancel(
                UnitValue.value,
            )
        }
    }

    override fun resumeWith(result: Result<Any?>) {
        // Removal happens under the handlers lock and before resuming, so by the time the awaiting
        // caller continues, this object is no longer registered.
        synchronized(owner.handlers) {
            owner.handlers.remove(this)
        }
        completion.resumeWith(result)
    }

    // Suspends until the pending continuation is resumed for the given pass.
    suspend fun runOn(d: DispatcherType): Any? = suspendCancellableCoroutine { cont ->
        dispatcher = d
        continuation = cont
    }
}
