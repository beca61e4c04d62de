/*
 * Captures ten arguments and flags so that a host content call can run later. invoke forwards them
 * with flags OR 1 and then the plain flags as the last two ints.
 */
package unnamed

class ParamsLambda(
    @JvmField val host: ComposableHost,

    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val p3: Any?,

    @JvmField val p4: Any?,
    @JvmField val p5: Any?,
    @JvmField val p6: Any?,

    @JvmField val p7: Any?,
    @JvmField val p8: Any?,
    @JvmField val p9: Any?,

    @JvmField val p10: Any?,
    @JvmField val flags: Int,
) : Function2<iw0, Int, Unit> {
    override fun invoke(composer: iw0, changed: Int) {
        host.content(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, composer, flags or 0x1, flags,)
    }
}
