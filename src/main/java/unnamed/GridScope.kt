package unnamed

/**
 * What a lazy grid's content block fills: its intervals of items (each a run of item indices with
 * its span, content type and item content), and whether any interval gives its own spans.
 */
class GridScope {
    val intervals = GridIntervalList()
    var hasCustomSpans = false

    companion object {
        /** No span lookup: every item takes one cell. */
        @JvmField
        val DEFAULT_SPAN: ((Int) -> Any?)? = null
    }
}

/** The runs of a grid's items, in order; each run starts where the one before ends. */
class GridIntervalList {
    class Run(val startIndex: Int, val size: Int, val value: GridInterval)

    val runs = ArrayList<Run>()
    var size = 0
        private set

    fun addInterval(count: Int, value: GridInterval) {
        require(count >= 0) { "size should be >=0, but was $count" }
        if (count == 0) return
        runs.add(Run(size, count, value))
        size += count
    }

    /** The run holding the item at index. */
    operator fun get(index: Int): Run = runs.first { index >= it.startIndex && index < it.startIndex + it.size }
}

/** One run of grid items: the span and content type by index (null span: one cell) and the item content. */
class GridInterval(val span: ((Int) -> Any?)?, val contentType: (Int) -> Any?, val item: Any?)
