package unnamed

/** Kind 7: the content type of the item at an index of the list when the grid gives none (null). */
class ListIndexLambda(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
