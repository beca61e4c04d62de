package unnamed

/** Kind 2: the content type of the item at an index (contentType(items[index])). */
class DualCaptureLambda(val kind: Int, val lambda: (Any?) -> Any?, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = lambda(items[index])
}
