/*
 * Applies the next selection value to a scope. When it differs from the current one, it writes it
 * to both the owner and holder states, hides and dismisses the scope, and flags the change.
 */
package unnamed

import androidx.compose.runtime.ParcelableSnapshotMutableState
import kotlin.jvm.internal.Ref

class StateUpdateAction(val owner: ViewModelState, val holder: StateHolder, val callback: Function1<ViewModelState, Unit>?, val changed: Ref.BooleanRef) : Function1<StateScope, Unit> {
    override operator fun invoke(scope: StateScope) {
        StateUtils.attach(scope, owner.selection)
        val current: ParcelableSnapshotMutableState<*> = scope.valueState
        val next: Any? = ViewModelState.nextValue(owner, current.value)
        val areEqual = next == current.value
        if (!areEqual) {
            owner.selection.valueState.value = next
            holder.valueState.value = next
            callback?.invoke(owner)
            scope.visible.value = false
            scope.onDismiss.invoke()
            changed.element = true
        } else {
            callback?.invoke(owner)
        }
    }
}
