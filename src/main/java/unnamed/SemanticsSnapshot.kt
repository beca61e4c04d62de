package unnamed

/**
 * The semantics nodes of a tree by id at one moment, laid out as an open hash table: ids and
 * values by slot, and metadata holding one control byte per slot, eight to a word (a byte below
 * 128: the slot holds a node; 0x80: empty; 0xFF: the end marker after the last slot). The last
 * word is a spare group, never read.
 */
class SemanticsSnapshot(nodes: Map<Int, SemanticsEntry>) {
    private val byId = LinkedHashMap(nodes)
    val ids: IntArray
    val values: Array<Any?>
    val metadata: LongArray

    init {
        val groups = byId.size / 8 + 1
        val capacity = groups * 8 - 1
        ids = IntArray(capacity)
        values = arrayOfNulls(capacity)
        metadata = LongArray(groups + 1) { EMPTY_GROUP }
        var slot = 0
        for ((id, entry) in byId) {
            ids[slot] = id
            values[slot] = entry
            // control byte 0: occupied
            metadata[slot shr 3] = metadata[slot shr 3] and (0xFFL shl ((slot and 7) shl 3)).inv()
            slot++
        }
        // the byte after the last slot marks the end of the table
        metadata[capacity shr 3] = metadata[capacity shr 3] or (0xFFL shl ((capacity and 7) shl 3))
    }

    operator fun get(id: Int): Any? = byId[id]

    private companion object {
        const val EMPTY_GROUP = -9187201950435737472L // 0x8080808080808080: eight empty slots
    }
}
