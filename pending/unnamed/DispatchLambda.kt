/*
 * A no-argument function that acts according to kind. It passes a KeyEvent to
 * KeyInputHost.handleKey, or builds an ItemProviderImpl from interval content and the list state's
 * nearest range, or completes a TaskHandle and sets a status to IdleStatus.
 */
package unnamed

import android.view.KeyEvent

import kotlin.jvm.internal.Lambda

class DispatchLambda(val kind: Int, val arg1: Any?, val arg2: Any?) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val host = arg1 as KeyInputHost
                val keyEvent = arg2 as KeyEvent
                return KeyInputHost.handleKey(host, keyEvent)
            }
            1 -> {
                val listener3 = arg1 as Listener3
                val collectorSC = arg2 as ListState
                val it = (listener3.value as IntervalContent)
                // The range is read from the scroll position at invoke time, so each call reflects
                // the current position.
                val range = (collectorSC.scrollPosition.nearestRange as RangeState).value as IntRange
                val keyIndexMap = KeyIndexMap(range, it)
                ItemProviderImpl(collectorSC, it, keyIndexMap)
            }
            else -> {
                val taskHandle = arg2 as TaskHandle
                taskHandle.complete()
                val statusHolder = arg1 as StatusHolder
                statusHolder.status.value = IdleStatus
                Unit
            }
        }
    }
}
