package unnamed

/**
 * The content of the item at an index of a grid: the item of the list, shown by its owner screen
 * (kind 0: an icon to choose, 1: a shape template).
 */
class GridItemContent(val items: List<*>, val owner: Any?, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]
}
