/*
 * Runs one of several one-argument actions picked by kind, casting the argument and the captured
 * first and second operands to the types that branch expects. The branches draw the placeables of
 * a list of layout states, and register callbacks or subscriptions that return a
 * CallbackDisposable. They also deliver a failure to observers under a lock, or route a change
 * event to a notifier. Any wrong type raises a ClassCastException from the casts.
 */
package unnamed

import android.content.Context
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList

class LambdaCallback(private val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        5 -> {
            p1 as DrawContext
            val items = first as ArrayList<*>
            for (i in 0 until items.size) {
                val layoutState = items[i] as TextLayoutState
                val placeables = layoutState.e
                // Int.MIN_VALUE in m marks a layout state that has not been positioned. Hitting it
                // reports a failure and returns null from the whole invoke, which skips the
                // remaining items.
                if (layoutState.m == Int.MIN_VALUE) {
                    Checks.failState("position() should be called first")
                    return null
                }
                for (index in 0 until placeables.size) {
                    val placeable = placeables[index] as MeasuredSize
                    val offset = layoutState.o
                    layoutState.h.a(index, layoutState.b)
                    DrawContext.i(p1, placeable, PackedOffset.c(offset, layoutState.f))
                }
            }
            (second as ValueHolder).value
            Unit
        }
        4 -> {
            p1 as SuspendScope
            (first as ListenerHolder).a.b(second as Subscription)
            first.b.value = true
            // The disposable is built with kind 1 and the same two operands, after b has been set
            // to true.
            CallbackDisposable(1, first, second)
        }
        3 -> {
            p1 as IOException
            // c() runs while holding the monitor of first, so it cannot overlap other code
            // synchronized on that object.
            synchronized(first as LockOwner) {
                (second as FailureHandler).c()
            }
            Unit
        }
        2 -> {
            DrawContext.h(p1 as DrawContext, first as MeasuredSize, (second as BlockGraphicsLayerModifier).n)
            Unit
        }
        1 -> {
            p1 as Throwable
            synchronized((first as ObserverHolder).c) {
                // e is set before the walk. Cleared weak references and refs whose b is already
                // null are skipped. b is nulled after ref.a, so each subscriber is handed over at
                // most once.
                first.e = true
                val observers = first.d
                // Only the first c slots of the backing array a are visited. d.i() runs
                // afterwards, still inside the lock.
                val count = observers.c
                val items = observers.a
                for (index in 0 until count) {
                    ((items[index] as WeakReference<*>).get() as ObserverRef?)?.let { ref ->
                        ref.b?.let { subscriber ->
                            ref.a(subscriber)
                            ref.b = null
                        }
                    }
                }
                first.d.i()
            }
            (second as ObserverOwner).b.a.d()
            Unit
        }
        0 -> {
            p1 as SuspendScope
            val context = first as Context
            val callbacks = second as ContextCallbacks
            // Registration goes through the application context rather than the given one. The
            // kind-0 disposable keeps the same context and callbacks.
            context.applicationContext.registerComponentCallbacks(callbacks)
            CallbackDisposable(0, context, callbacks)
        }
        else -> {
            p1 as ChangeEvent
            val helper = first as BitmapHelper
            val subscriber = second as Subscriber
            // The event's b flag picks notifier.b, which receives the event, or notifier.c, which
            // receives only the subscriber. Either call runs under helper.b.
            synchronized(helper.b) {
                val notifier = helper.c as Notifier
                if (p1.b) notifier.b(subscriber, p1) else notifier.c(subscriber)
            }
            Unit
        }
    }
}
