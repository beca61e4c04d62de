/*
 * Wraps an item group as an Iterable; each iterator() call builds a new ItemIterator from the
 * table, id and group, and info is not stored.
 */
package unnamed

import kotlin.jvm.internal.markers.KMappedMarker

class ItemIterable<T>(
    private val handler: ItemTable,
    private val appWidgetId: Int,
    info: ItemInfo,
    private val value: ItemGroup
) : Iterable<T?>, KMappedMarker {
    override fun iterator(): Iterator<T?> {
        return ItemIterator<T?>(this.handler, appWidgetId, null, this.value)
    }
}
