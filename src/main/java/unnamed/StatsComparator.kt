/*
 * Comparator whose kind picks what is compared: the foreground time of UsageStats, HeightCell sort
 * keys, TaggedSlot indexes, byte arrays or ItemInfo containers. Both arguments are cast to the
 * type for that kind, so mixed inputs throw.
 */
package unnamed

import android.app.usage.UsageStats
import com.mi.launcher.ItemInfo

class StatsComparator(val kind: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            // Compares o2 to o1, so longer foreground time sorts first. Kind 1 behaves the
            // same.
            0 -> {
                val stats = o1 as UsageStats
                return (o2 as UsageStats).totalTimeInForeground.compareTo(stats.totalTimeInForeground)
            }
            1 -> {
                val stats = o1 as UsageStats
                return (o2 as UsageStats).totalTimeInForeground.compareTo(stats.totalTimeInForeground)
            }
            2 -> {
                val cell = o1 as HeightCell
                val cell2 = o2 as HeightCell
                // The sort key difference, narrowed to Int, orders cells ascending, and the else
                // branch repeats this for all other kinds.
                return (cell.sortKey - cell2.sortKey).toInt()
            }
            // Slots sort by ascending index.
            3 -> return (o1 as TaggedSlot).index.compareTo((o2 as TaggedSlot).index)
            4 -> {
                val bytes1 = o1 as ByteArray
                val bytes2 = o2 as ByteArray
                val length = bytes1.size
                val length2 = bytes2.size
                // Shorter arrays sort first. Arrays of equal length compare signed bytes in order,
                // so [1, 2] against [1, 5] gives 2 - 5 = -3.
                if (length == length2) {
                    for (i in 0 until length) {
                        val b = bytes1[i]
                        val b2 = bytes2[i]
                        if (b != b2) {
                            return b - b2
                        }
                    }
                    return 0
                }
                return length - length2
            }
            5 -> {
                val info = o1 as ItemInfo
                val info2 = o2 as ItemInfo
                // Items are ordered by ascending container value.
                return info.container.compareTo(info2.container)
            }
            else -> {
                val cell = o1 as HeightCell
                val cell2 = o2 as HeightCell
                return (cell.sortKey - cell2.sortKey).toInt()
            }
        }
    }
}
