/*
 * Iterates an ArrayMapBase by index and also acts as the entry it returns. next hands back the
 * iterator itself, and key, value, setValue, equals and hashCode read the container at the current
 * position. Any entry access before next or after remove throws, so an entry cannot be used past
 * the step that produced it.
 */
package unnamed

class MapEntryIterator(c: ArrayMapBase) : MutableIterator<MutableMap.MutableEntry<Any?, Any?>?>,
    MutableMap.MutableEntry<Any?, Any?> {
    val container = c
    /**
     * index is the last valid position and lastIndex is the current one. For a container of size 3
     * they start at 2 and -1, which allows three next calls.
     */
    var index = c.size - 1
    var lastIndex = -1
    var entryValid = false
    override fun hasNext(): Boolean = lastIndex < index
    override fun next(): MutableMap.MutableEntry<Any?, Any?>? {
        if (!hasNext()) {
            ErrorLogger2.throwNoSuchElement()
            return null
        }
        lastIndex++
        entryValid = true
        return this
    }

    override fun remove() {
        if (entryValid) {
            // Both counters drop after a removal, so the following element, which shifts down into
            // the same slot, is visited next.
            container.removeAt(lastIndex)
            lastIndex--
            index--
            entryValid = false
        } else WarningLogger.throwIllegalState()
    }

    override val key: Any?
        get() = if (entryValid) container.keyAt(lastIndex) else {
            CoroutineErrors.throwUnsupported("This container does not support retaining Map.Entry objects")
            null
        }
    override val value: Any?
        get() = if (entryValid) container.valueAt(lastIndex) else {
            CoroutineErrors.throwUnsupported("This container does not support retaining Map.Entry objects")
            null
        }

    override fun setValue(newValue: Any?): Any? =
        if (entryValid) container.setValueAt(lastIndex, newValue) else {
            CoroutineErrors.throwUnsupported("This container does not support retaining Map.Entry objects")
            null
        }

    override fun equals(other: Any?): Boolean = if (entryValid) other is Map.Entry<*, *> &&
        other.key == container.keyAt(lastIndex) && other.value == container.valueAt(lastIndex) else {
        CoroutineErrors.throwUnsupported("This container does not support retaining Map.Entry objects")
        false
    }

    /**
     * Follows the Map.Entry hash rule: the key hash xor the value hash, with null counting as 0.
     */
    override fun hashCode(): Int =
        if (entryValid) (container.keyAt(lastIndex)?.hashCode()
            ?: 0) xor (container.valueAt(lastIndex)?.hashCode() ?: 0) else {
            CoroutineErrors.throwUnsupported("This container does not support retaining Map.Entry objects")
            0
        }

    override fun toString(): String = "${key}=${value}"
}
