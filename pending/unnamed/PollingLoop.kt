/*
 * While the scope stays active, awaits one frame at a time, passing each frame a FrameTick with
 * the owner and a float read once.
 */
package unnamed

import kotlinx.coroutines.currentCoroutineContext

class PollingLoop(private val owner: FrameLoopOwner) {
    suspend fun run(scope: CoroutineOwner) {
        val polling = scope.snapshot().let(StateUtils::readFloat)
        while (ScopeChecks.isActive(scope)) {
            FrameClocks.of(currentCoroutineContext()).awaitFrame(FrameTick(owner, polling))
        }
    }
}
