package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Iterates over the child views of [viewGroup] and supports removing the last returned child.
 */
class ViewGroupIterator(val viewGroup: ViewGroup) : MutableIterator<View> {
    var index = 0

    override fun hasNext(): Boolean {
        return index < viewGroup.childCount
    }

    override fun next(): View {
        val child = viewGroup.getChildAt(index++)
        if (child == null) {
            throw IndexOutOfBoundsException()
        }
        return child
    }

    override fun remove() {
        // Stepping index back means the next call to next returns the child that shifted into the
        // removed slot.
        viewGroup.removeViewAt(--index)
    }
}
