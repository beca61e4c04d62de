package unnamed

import android.app.usage.UsageStats
import com.mi.launcher.ItemInfo

class StatsComparator(val kind: Int) : Comparator<Any?> {

    override fun compare(obj: Any?, obj2: Any?): Int {
        when (kind) {
            // Compares obj2 to obj, so longer foreground time sorts first. Kind 1 behaves the
            // same.
            0 -> {
                val stats = obj as UsageStats
                return (obj2 as UsageStats).totalTimeInForeground.compareTo(stats.totalTimeInForeground)
            }
            1 -> {
                val stats = obj as UsageStats
                return (obj2 as UsageStats).totalTimeInForeground.compareTo(stats.totalTimeInForeground)
            }
            2 -> {
                val cell = obj as HeightCell
                val cell2 = obj2 as HeightCell
                // The sortKey difference is truncated to Int. Smaller keys sort first.
                return (cell.sortKey - cell2.sortKey).toInt()
            }
            3 -> return (obj as TaggedSlot).index.compareTo((obj2 as TaggedSlot).index)
            4 -> {
                val bArr = obj as ByteArray
                val bArr2 = obj2 as ByteArray
                val length = bArr.size
                val length2 = bArr2.size
                // Arrays of different lengths order by length alone, so a shorter array always
                // precedes a longer one.
                if (length == length2) {
                    for (i in 0 until length) {
                        val b = bArr[i]
                        val b2 = bArr2[i]
                        if (b != b2) {
                            // Bytes compare as signed values, so -1 sorts before 1.
                            return b - b2
                        }
                    }
                    return 0
                }
                return length - length2
            }
            5 -> {
                val info = obj as ItemInfo
                val info2 = obj2 as ItemInfo
                // Ascending by container value.
                return info.container.compareTo(info2.container)
            }
            else -> {
                val cell = obj as HeightCell
                val cell2 = obj2 as HeightCell
                return (cell.sortKey - cell2.sortKey).toInt()
            }
        }
    }
}
