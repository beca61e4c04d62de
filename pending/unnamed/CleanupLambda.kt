package unnamed

/**
 * Removes every entry of [table] whose token differs from [hash], provided the
 * owner is still at that token and still tracks the same table.
 */
class CleanupLambda(
    val owner: CleanupOwner,
    val hash: Int,
    val table: TokenTable,
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val event = it as ActiveEvent
        val owner = owner

        // Work runs only while the owner is still at this token and tracks this same table, so a
        // stale callback changes nothing.
        if (owner.hash == hash && table == owner.table && event is ActiveEventImpl) {
            val metadata = table.metadata
            // The final metadata word is never scanned; with fewer than two words the loop does
            // nothing.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // Each metadata word holds eight control bytes; groups without a full slot are skipped.
                    if ((((slots.inv() shl 7) and slots) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Count is 8 for every group before lastIndex and 7 for the last one. For
                        // example, group 0 with lastIndex 2 gives 8, and group 2 gives 8 - 1 = 7.
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (offset in 0 until count) {
                            // A control byte below 0x80 marks a full slot.
                            if ((slots and 0xffL) < 0x80L) {
                                val index = (group shl 3) + offset
                                val key = table.keys[index]
                                // Entries whose stored token differs from the current hash are
                                // stale.
                                val remove = table.values[index] != hash
                                if (remove) {
                                    val menuListener = event.menuListener
                                    menuListener.removeEntry(key, owner)

                                    if (key is Listener3) {
                                        // This cast throws if the listener's filter is not a
                                        // Filter2.
                                        if (!(menuListener.filter as Filter2).accepts(key)) {
                                            event.listeners.unregister(key)
                                        }

                                        owner.filter?.handle(key)
                                    }
                                }
                                // Removal happens only after the listener and filter have seen the
                                // key. Slots is a local copy, so the scan keeps its byte order.
                                if (remove) {
                                    table.removeValueAt(index)
                                }
                            }
                            slots = slots shr 8
                        }
                        // Only the last group has fewer than 8 slots, so this ends the scan.
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastIndex) {
                        break
                    }
                    group++
                }
            }
        }
    }
}
