/*
 * Measures a child at the owner's stored size clamped into the incoming constraints, then reports
 * a layout of exactly the measured size. The size packs width high and height low, so a 500 by 20
 * size under width 0..300 and height 50..100 measures at 300 by 50.
 */
package unnamed

class SizeClampLambda(
    val owner: SizeState,
) : Function3<ViewportFactory, Measurable, Constraints, Any?> {

    override operator fun invoke(vu: ViewportFactory, qu: Measurable, constraints: Constraints): Any? {
        val a = constraints.value
        val f = owner.size
        val rj = qu.measure(
            Constraints.copy(
                (f shr 32).toInt().coerceIn(Constraints.minWidth(a), Constraints.maxWidth(a)),
                0,
                (f and 0xffffffffL).toInt().coerceIn(Constraints.minHeight(a), Constraints.maxHeight(a)),
                0,
                10,
                a,
            ),
        )
        return ComposeGroups.layout(vu, rj.width, rj.height, MeasureLambdaArg(rj, 3))
    }
}
