/*
 * Supplies list-diff checks whose rule is picked by kind: 0 matches items by id() and contents by
 * equals, 1 uses packageName for both, and other kinds use equals, then value. Each cast throws
 * ClassCastException if T mismatches.
 */
package unnamed

import android.annotation.SuppressLint

class ItemDiffCallback<T : Any>(val kind: Int) : ItemDiffBase<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            0 -> (oldItem as IdentifiedItem).id() == (newItem as IdentifiedItem).id()
            1 -> (oldItem as AppEntry).packageName == (newItem as AppEntry).packageName
            else -> oldItem == newItem
        }
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            0 -> oldItem == newItem
            1 -> (oldItem as AppEntry).packageName == (newItem as AppEntry).packageName
            else -> (oldItem as ValueHolder2).value == (newItem as ValueHolder2).value
        }
    }
}
