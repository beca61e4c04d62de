package unnamed

import kotlin.ranges.ClosedFloatingPointRange

/**
 * Range information of a progress bar whose current value and step count are both 0.
 *
 * @param range the range for this progress info
 */
class ProgressRangeInfo(val range: ClosedFloatingPointRange<Float>) {

    init {
        require(!0.0f.isNaN()) { "current must not be NaN" }
    }

    /**
     * Equality depends only on range, since current and steps are fixed at 0 for every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ProgressRangeInfo) {
            if (range == other.range) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // 0.0f.toBits() is 0, so the hash reduces to range.hashCode() * 31.
        val currentHash = 0.0f.toBits() * 31
        return (range.hashCode() + currentHash) * 31
    }

    override fun toString(): String {
        return "ProgressBarRangeInfo(current=0.0, range=" + range + ", steps=0)"
    }

    companion object {
        @JvmField
        val DEFAULT = ProgressRangeInfo(
            range = 0.0f..0.0f
        )
    }
}
