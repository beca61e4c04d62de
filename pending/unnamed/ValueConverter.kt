/*
 * Applies one of fifteen conversions chosen by kind, casting the argument to that branch's
 * expected type. The DragEvent constructor always selects kind 12. The integer constructors use
 * their second argument as the kind and ignore the rest. Kinds with no branch throw the exception
 * built by StringUtils2.o.
 */
package unnamed

import android.view.View

class ValueConverter private constructor(private val kind: Int) : (Any?) -> Any? {
    constructor(x: DragEvent) : this(12)
    /**
     * Only o becomes the kind; i and w have no effect.
     */
    constructor(i: Int, o: Int, w: Boolean) : this(o)
    constructor(i: Int, o: Int) : this(o)
    override fun invoke(p1: Any?): Any? = when (kind) {
        10 -> {
            p1 as FourFloats
            FloatRect(p1.a, p1.b, p1.c, p1.d)
        }
        9 -> {
            p1 as FloatHolder
            p1.a.toInt()
        }
        8 -> {
            p1 as Point2F
            // Each coordinate is rounded to the nearest integer before packing, so (2.5, -1.4)
            // becomes (3, -1).
            PackedOffset(FloatUtil.f(Math.round(p1.a), Math.round(p1.b)))
        }
        7 -> {
            p1 as FloatHolder
            RadiusValue(p1.a)
        }
        6 -> {
            p1 as ScrollState
            Unit
        }
        5 -> {
            p1 as TextFieldState
            p1.d()?.let {
                val index = it.toInt()
                // The span starts at the low 32 bits of f minus d(), for example 10 - 4 = 6, and
                // its second value is 0. A null d() yields null.
                IntSpan((p1.f and 0xffffffffL).toInt() - index, 0)
            }
        }
        4 -> {
            p1 as TextFieldState
            // state.a is cleared up front and again in each branch, before any search runs.
            val state = p1.e
            state.a = null
            val text = p1.g

            val start = text.a
            val length = text.a
            if (start.isNotEmpty()) {
                // e() chooses whether TextSearch.B or TextSearch.A searches from the low 32 bits
                // of f. A result of -1 leaves the selection alone. Any other index collapses the
                // selection to that point through m(i, i).
                if (p1.e()) {
                    state.a = null
                    if (length.isNotEmpty()) {
                        val i = TextSearch.B((p1.f and 0xffffffffL).toInt(), length)
                        if (i != -1) {
                            p1.m(i, i)
                        }
                    }
                } else {
                    state.a = null
                    if (length.isNotEmpty()) {
                        val i = TextSearch.A((p1.f and 0xffffffffL).toInt(), length)
                        if (i != -1) {
                            p1.m(i, i)
                        }
                    }
                }
            }
            Unit
        }
        3 -> {
            p1 as DrawContext
            Unit
        }
        2 -> {
            p1 as ScrollEvent
            Unit
        }
        1 -> {
            val a = (p1 as OffsetUtils).a
            when {
                // ReceiverUtils.R decides whether to build a Point2F from the two components of a
                // or to return UnsetOffset.a.
                ReceiverUtils.R(a) -> Point2F(OffsetUtils.e(a), OffsetUtils.f(a))
                else -> UnsetOffset.a
            }
        }
        0 -> PlainText(p1 as String)
        11 -> (p1 as View).parent as? View
        // When i0 returns null, kind 12 falls back to true, while kinds 13 and 14 fall back to
        // false.
        12 -> run { p1 as ConditionContext; StreamUtils.i0(p1) ?: true }
        13 -> run { p1 as ConditionContext; StreamUtils.i0(p1) ?: false }
        14 -> run { p1 as ConditionContext; StreamUtils.i0(p1) ?: false }
        else -> throw StringUtils2.o(p1)
    }

    /**
     * Shared instances for kinds 0 to 11. Kind 12 comes only from the DragEvent constructor, and
     * kinds 13 and 14 come only from the integer constructors.
     */
    companion object {
        @kotlin.jvm.JvmField val CONVERTER_0 = ValueConverter(0)
        @kotlin.jvm.JvmField val CONVERTER_1 = ValueConverter(1)
        @kotlin.jvm.JvmField val CONVERTER_2 = ValueConverter(2)
        @kotlin.jvm.JvmField val CONVERTER_3 = ValueConverter(3)
        @kotlin.jvm.JvmField val CONVERTER_4 = ValueConverter(4)
        @kotlin.jvm.JvmField val CONVERTER_5 = ValueConverter(5)
        @kotlin.jvm.JvmField val CONVERTER_6 = ValueConverter(6)
        @kotlin.jvm.JvmField val CONVERTER_7 = ValueConverter(7)
        @kotlin.jvm.JvmField val CONVERTER_8 = ValueConverter(8)
        @kotlin.jvm.JvmField val CONVERTER_9 = ValueConverter(9)
        @kotlin.jvm.JvmField val CONVERTER_10 = ValueConverter(10)
        @kotlin.jvm.JvmField val CONVERTER_11 = ValueConverter(11)
    }
}
