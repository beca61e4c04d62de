/*
 * Exposes a snapshot state's current value through a(), ignoring the argument.
 */
package unnamed

import androidx.compose.runtime.ParcelableSnapshotMutableState

data class DynamicValueHolder<T>(@JvmField val state: ParcelableSnapshotMutableState<T>) : cn6<T>
{
    override fun a(map: vh4): T = state.value
}
