/*
 * Iterates an EntryCollection's entries by forwarding to an iterator taken once at construction.
 */
package unnamed

class ReadOnlyIterator(collection: EntryCollection) : Iterator<CollectionEntry> {
    val delegate: Iterator<CollectionEntry> = collection.entries.iterator()
    override fun hasNext(): Boolean = delegate.hasNext()
    override fun next(): CollectionEntry = delegate.next()
}
