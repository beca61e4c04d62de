package unnamed

/** The span of one grid item; kind 0: every item takes one cell. */
class SpanLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = 1
}
