/*
 * Maps a line index to one (item index, Constraints) pair per span of that line. Item indexes
 * count up from the line's firstIndex, while the offset passed to sizeLookup accumulates span
 * sizes.
 */
package unnamed

import java.util.ArrayList

import kotlin.jvm.internal.Lambda

class OffsetListMapper(
    val source: OffsetSource,
    val sizeLookup: SizeLookup
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        val index = (p1 as Number).toInt()
        val line: LineConfig = source.lineAt(index)
        val startOffset = line.firstIndex
        val children = line.spans
        var currentPosition = startOffset
        var currentOffset = 0
        val result = ArrayList<Pair<Int, Constraints>>(children.size)
        val childrenSize = children.size
        for (i in 0 until childrenSize) {
            val childSizeEntry = children.get(i) as SizeEntry
            val childSize = childSizeEntry.value.toInt()
            val offset = currentPosition
            val constraints = sizeLookup.constraintsFor(currentOffset, childSize)
            result.add(Pair(offset, Constraints(constraints)))
            // Example: firstIndex 5 with spans of size 2 and 1 gives (5, constraintsFor(0, 2)) and
            // (6, constraintsFor(2, 1)).
            currentPosition++
            currentOffset += childSize
        }
        return result
    }
}
