package unnamed

/** Kind 2: a per-item lambda looked up by index in the items list (lambda(items[index])). */
class IndexedLambda(val kind: Int, val lambda: (Any?) -> Any?, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = lambda(items[index])
}
