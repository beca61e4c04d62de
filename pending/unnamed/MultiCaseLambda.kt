/*
 * Packs many unrelated one-argument callbacks into one class: the case number chosen at
 * construction picks a branch in invoke. Each branch casts the two captured values to the types it
 * needs. Some branches tear something down, such as a frame callback, a registry entry or a
 * pending continuation. Others build a derived result, a text context menu, a magnifier modifier
 * or a lifecycle-bound composition. Only cases 3, 7, 8, 9 and the last branch read p1.
 */
package unnamed

import android.content.ClipDescription
import android.os.Build
import androidx.compose.foundation.MagnifierElement
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class MultiCaseLambda(val `$case`: kotlin.Int, val `$captured`: kotlin.Any?, val `$captured2`: kotlin.Any?) : Lambda<kotlin.Any?>(1), Function1<kotlin.Any?, kotlin.Any?> {
    override fun invoke(p1: kotlin.Any?): kotlin.Any? {
        // Each branch casts $captured and $captured2 to its own types, so a case number paired
        // with other captured types fails with ClassCastException here rather than at
        // construction.
        when (`$case`) {
            0 -> {
                return DerivedResult(`$captured` as SourceState, BoundLambda(1, `$captured2` as OwnerState))
            }
            1 -> {
                val j = `$captured` as PopupWindowLayout
                // The provider is set before updatePosition so that the recomputed position uses
                // it.
                j.setPositionProvider(`$captured2` as PositionProvider)
                j.updatePosition()
                return DisposeResult(0)
            }
            2 -> {
                (`$captured` as FrameClock).choreographer.removeFrameCallback(`$captured2` as PendingFrameCallback)
            }
            3 -> {
                val index = (p1 as kotlin.Int)
                // p1 must be an Int index into the captured list, and the captured function's
                // result for that element is returned, so an index outside the list throws.
                return (`$captured` as Function1<kotlin.Any?, kotlin.Any?>).invoke((`$captured2` as kotlin.collections.List<kotlin.Any?>).get(index))
            }
            4 -> {
                (`$captured` as CallbackRegistry).unregister(`$captured2` as CallbackEntry)
            }
            5 -> {
                val waiters = `$captured` as WaiterList
                val continuation = `$captured2` as PendingContinuation
                // The removal runs under waiters.lock, so it cannot interleave with other code
                // holding the same lock on the pending list.
                synchronized(waiters.lock) {
                    waiters.pending.remove(continuation)
                }
            }
            6 -> {
                val registry = `$captured` as ItemRegistry
                // The item is removed first, and then a RegistryDisposable holding both the
                // registry and the item is returned.
                registry.items.remove(`$captured2`)
                return RegistryDisposable(registry, `$captured2`)
            }
            7 -> {
                (`$captured` as ContentComposition).recordReadOf(p1)
                (`$captured2` as ReadTracker?)?.recordRead(p1)
            }
            8 -> {
                val menuScope = (p1 as MenuBuilderScope)
                val manager = `$captured` as TextSelectionManager
                val editableState = manager.editableState
                val collapsed = TextRangeUtils.isCollapsed(manager.currentValue().selection)
                val menuState = `$captured2` as MenuState
                // Cut needs a non-empty selection and an editable field, while copy below needs
                // only a non-empty selection.
                val cutEnabled = !collapsed && (editableState.getValue() as kotlin.Boolean)
                MenuBuilderScope.item(menuScope, MenuLabel(1), cutEnabled, CutActionLambda(2, menuState, manager))
                MenuBuilderScope.item(menuScope, MenuLabel(2), !collapsed, CopyActionLambda(3, menuState, manager))
                // Paste needs an editable field and text on the clipboard
                val pasteEnabled: kotlin.Boolean
                if (editableState.getValue() as kotlin.Boolean) {
                    val clipboard = manager.clipboard
                    if (clipboard != null) {
                        val primaryClipDescription: ClipDescription? = (clipboard as AndroidClipboard).clipboardManager.getPrimaryClipDescription()
                        pasteEnabled = primaryClipDescription?.hasMimeType("text/*") ?: false
                    } else {
                        pasteEnabled = false
                    }
                } else {
                    pasteEnabled = false
                }
                MenuBuilderScope.item(menuScope, MenuLabel(3), pasteEnabled, PasteActionLambda(6, menuState, manager))
                // Select all is disabled when the selection already spans the text: with 5
                // characters selected from 0 to 5, the length is 5 and equals the text length.
                val selectAllEnabled = TextRangeUtils.length(manager.currentValue().selection) != manager.currentValue().annotatedText.text.length
                MenuBuilderScope.item(menuScope, MenuLabel(4), selectAllEnabled, SelectAllActionLambda(2, menuState, manager))
            }
            9 -> {
                val function0 = (p1 as Function0<*>)
                val emptyModifier = ModifierRoot.EMPTY
                val sourceCenter = FunctionCaptureLambda(21, function0)
                val style = DualCaptureLambda(9, `$captured` as MagnifierAnchor, `$captured2` as MagnifierSizeState)
                var result: kotlin.Any? = null
                if (MagnifierSupport.isSupported()) {
                    // API 28 gets its own factory, and every other supported level uses the API 29
                    // one.
                    val factory = if (Build.VERSION.SDK_INT == 28) MagnifierApi28.INSTANCE else MagnifierApi29.INSTANCE
                    result = if (MagnifierSupport.isSupported()) MagnifierElement(sourceCenter, style, factory) else emptyModifier
                } else {
                    // On unsupported levels the call fails with this message, and result stays
                    // null.
                    StateChecks.fail("Magnifier is only supported on API level 28 and higher.")
                }
                return result
            }
            10 -> {
                Coroutines.launchDefault(`$captured` as LaunchScope, null, StartMode.UNDISPATCHED, LaunchBlock(`$captured2` as LaunchOwner, null), 1)
                return DisposeResult(2)
            }
            else -> {
                val owners = (p1 as ViewTreeOwners)
                val content = `$captured2` as Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?>
                val composition = `$captured` as HostComposition
                // A disposed composition ignores new owners entirely and keeps neither the content
                // nor the lifecycle.
                if (!composition.disposed) {
                    val lifecycle = owners.lifecycleOwner.getLifecycle()
                    composition.lastContent = content
                    // The first call only remembers the lifecycle and registers the composition as
                    // its observer, without setting content. Later calls set content directly once
                    // the lifecycle has reached at least CREATED; otherwise the content waits in
                    // lastContent.
                    if (composition.addedLifecycle == null) {
                        composition.addedLifecycle = lifecycle
                        lifecycle.addObserver(composition)
                    } else if ((lifecycle as LifecycleTracker).state.compareTo(LifecycleStage.CREATED) >= 0) {
                        val original = composition.original
                        val block = ContentLambda(5, composition, content)
                        original.setContent(ComposableBlock(-2000640158, block, true))
                    }
                }
            }
        }
        // Branches that reach this line (2, 4, 5, 7, 8 and the last one) return Unit.
        return Unit
    }
}
