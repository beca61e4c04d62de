/*
 * Animates owner.alpha toward 1 with a 75 tween when mode is 0, and toward 0 with a 150 tween for
 * any other mode, both with standard easing.
 */
package unnamed

internal class AlphaAnimateCoroutine(private val mode: Int, private val owner: ViewModelState) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> owner.alpha.animateTo(1f, ColorFormatter.tweenSpec(75, Easings.standard, 2))
            else -> owner.alpha.animateTo(0f, ColorFormatter.tweenSpec(150, Easings.standard, 2))
        }
    }
}
