/*
 * Runs one of three zero-argument actions picked by kind, using first and second as operands. Kind
 * 0 checks whether the values from a DragState's prev and next providers have moved since they
 * were last stored. If either has moved, it refreshes bounds on the SelectionLayer, invalidates it
 * and records the providers. Kind 1 yields a rectangle, and the other kinds reset a state machine
 * after notifying a logger.
 */
package unnamed

class FocusStateUpdater(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            second as SelectionLayer
            val r = first as DragState
            val previous = r.prev
            val current = r.next
            val oldValue = r.startValue
            val newValue = r.endValue
            // Each delta is the provider's current value minus the stored one, for example 12.5f -
            // 10f = 2.5f. It is 0f when either side is null, so a missing provider never triggers
            // an update.
            val dx1 = if (previous != null && oldValue != null) (previous.a.invoke() as Number).toFloat() - oldValue else 0.0f
            val dx2 = if (current != null && newValue != null) (current.a.invoke() as Number).toFloat() - newValue else 0.0f
            if (dx1 != 0.0f || dx2 != 0.0f) {
                val handleKind = second.D(r.kind)
                (second.t().c(second.n) as SemanticsEntry?)?.also {
                    try {
                        second.o?.let { accessibilityHost ->
                            accessibilityHost.a.setBoundsInScreen(second.k(it))
                        }
                    } catch (_: IllegalStateException) {
                    }
                }
                second.d.invalidate()
                val layoutRecord = second.t().c(handleKind) as SemanticsEntry?
                layoutRecord?.a?.c?.let { ls ->
                    if (previous != null) second.q.i(handleKind, previous)
                    if (current != null) second.r.i(handleKind, current)
                    second.z(ls)
                }
            }
            // The stored values are refreshed whether or not a change was found, so the next call
            // compares against the latest readings.
            previous?.let { r.startValue = it.a.invoke() as Float? }
            current?.let { r.endValue = it.a.invoke() as Float? }
            Unit
        }
        1 -> {
            // The given rectangle wins when it is non-null. Otherwise one is computed from the
            // screen only when B0().m is true, and null is returned if it is not.
            first as FloatRect? ?: run {
                val screen = second as ScreenState
                if (screen.B0().m) FloatUtil.g(0L, RectUtils.T(screen.c)) else null
            }
        }
        else -> {
            (second as LoggerImpl).d()
            (first as StateMachine).a.value = ViewState.a
            Unit
        }
    }
}
