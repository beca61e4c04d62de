package unnamed

class BitIndexSequence(val source: IntBitSet) {
    // Yields the listed values first, then the positions of the set bits of both masks shifted by the offset.
    fun values(): Sequence<Int> = sequence {
        val high = source.highBits
        val offset = source.bitOffset
        val low = source.lowBits
        val listed = source.extraValues
        if (listed != null) {
            for (v in listed) yield(v)
        }
        // A zero mask is skipped without scanning its 64 bits.
        if (low != 0L) {
            for (i in 0..63) {
                // Bit i of the low mask yields i + offset, e.g. low 0b101 with offset 10 yields
                // 10, then 12.
                if ((1L shl i) and low != 0L) yield(i + offset)
            }
        }
        if (high != 0L) {
            for (i in 0..63) {
                // High-mask bits follow the low mask's 64, so bit 0 yields 64 + offset.
                if ((1L shl i) and high != 0L) yield(i + 64 + offset)
            }
        }
    }
}
