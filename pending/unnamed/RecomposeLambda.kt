/*
 * Captures twelve arguments and two flag words so the owner's render can be called again with a
 * new composer scope; invoke forwards them all to owner.render.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class RecomposeLambda(
    private val owner: ComposeContent,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val arg6: Any?,
    private val arg7: Any?,
    private val arg8: Any?,
    private val arg9: Any?,
    private val arg10: Any?,
    private val arg11: Any?,
    private val arg12: Any?,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<ComposerScope, Int, Unit> {

    override operator fun invoke(composerScope: ComposerScope, i: Int) {
        // Bit 0 is always set after update, so an update result of 4 is passed as 5; the default
        // mask only goes through update.
        val changed = (RecomposeFlags.update(changedFlags) or 1)
        val default = RecomposeFlags.update(defaultFlags)
        owner.render(
            arg1, arg2, arg3, arg4, arg5,
            arg6, arg7, arg8, arg9, arg10,
            arg11, arg12, composerScope, changed, default
        )
    }
}
