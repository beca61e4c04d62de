/*
 * Fetches the keyed state for the stored key and remembers a holder wrapping it, rebuilt only when
 * that state changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ComposeRememberLambda(val factory: KeyedStateFactory, val key: ThemeSetter) {
    @Composable
    operator fun invoke(): KeyedStateHolder {
        val hz: KeyedState = this.factory.obtain(this.key)
        return remember(hz) {
            KeyedStateHolder(hz)
        }
    }
}
