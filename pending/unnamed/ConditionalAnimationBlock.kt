/*
 * When the condition holds, dispatches the step with its completion callback through the sprite's
 * scene, optionally inside a batched render pass whose state is snapshotted first and restored
 * afterwards.
 */
package unnamed

class ConditionalAnimationBlock(
    @JvmField val condition: () -> Boolean,
    @JvmField val animate: Boolean,
    @JvmField val step: Action,
    @JvmField val onDone: Completion
) : (Sprite2) -> Unit {

    override fun invoke(sprite: Sprite2) {
        // The sprite is opened before the condition is checked, so it is opened even when nothing
        // is dispatched.
        sprite.open()
        val scene = sprite.scene
        if (condition()) {
            val onDone = onDone
            if (animate) {
                val startTime = scene.time()
                with(scene.renderState) {
                    val snapshot = snapshot()
                    batch().begin()
                    try {
                        (transform as Transform).size(-1f, 1f, startTime)
                        scene.dispatch(step, onDone)
                    } finally {
                        batch().end()
                        restore(snapshot)
                    }
                }
            } else {
                scene.dispatch(step, onDone)
            }
        }
    }
}
