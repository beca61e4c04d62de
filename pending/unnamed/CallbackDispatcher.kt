/*
 * Routes one-argument callbacks to fourteen numbered bodies plus a fallback, chosen by the kind
 * given at construction. Each body casts target and the argument to the types it expects. Most
 * bodies push the argument into UI state on the target and return Unit; those states include layer
 * transforms, list adapters, a selection dialog and a theme preview launch. Kinds 0, 10 and 11 and
 * the fallback return whatever their delegated call returns. A wrong pairing of kind, target and
 * argument fails with ClassCastException at the first cast.
 */
package unnamed

import android.widget.Toast
import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.StatusRunnable
import com.iconlib.edit.studio.MainActivity
import com.welrovan.editlib.EditInfoActivity
import com.welrovan.theme.store.ThemePreviewActivity
import com.mi.launcher.ChoseAppsActivity
import java.util.Objects
import java.util.UUID
import kotlin.collections.AbstractCollection
import kotlin.sequences.`SequencesKt___SequencesKt$minus$4`

class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function1<Any?, Any?> {

    // The kind selects which callback body runs; target is the object it acts on.
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> AbstractCollection.a(target as AbstractCollection<*>, p1)
        1 -> {
            // The throwable is cast but never read, so every failure posts the same runnable onto
            // the activity's UI thread.
            val activity = target as ChoseAppsActivity
            p1 as Throwable
            activity.runOnUiThread(
                RunnableDispatcher(10, activity),
            )
            Unit
        }

        2 -> {
            // Copies the node's offset, uniform scale and Z rotation onto the layer scope, with
            // one scale value feeding both axes. For offset (12, -4), scale 1.5 and rotation 30,
            // the layer gets translation (12, -4), scale 1.5 by 1.5 and rotation 30.
            val j1 = target as NodeLayout
            val u = p1 as LayerTransformScope
            u.setTranslationX(OffsetMath.x(j1.offset()))
            u.setTranslationY(OffsetMath.y(j1.offset()))
            val b1 = j1.scale
            u.setScaleX(b1.floatValue)
            u.setScaleY(b1.floatValue)
            u.setRotationZ(j1.rotation.floatValue)
            Unit
        }

        3 -> {
            val m = target as MutableValue
            val value = (p1 as PackedValue).value
            m.setValue(PackedValue(value))
            Unit
        }

        4 -> {
            // Renames the current item and refreshes through the fragment's context before
            // notifying the adapter, so the list redraws after the refresh call has returned.
            val qc = target as SettingsFragment
            val uc = p1 as ValueHolder2
            qc.currentItem().setName(uc.name)
            RefreshUtils.refresh(qc.requireContext())
            qc.listAdapter().notifyDataSetChanged()
            Unit
        }

        5 -> {
            (target as EditInfoActivity).updateApplyInDrawer(
                p1 as Boolean,
            )
            Unit
        }

        6 -> {
            // The listener receives the selection before the short toast is shown and the dialog
            // is dismissed.
            val vu = target as ItemSelectFragment
            var bk = p1 as SelectedItem
            vu.onItemSelectListener.invoke(bk)
            Toast.makeText(
                vu.requireContext(),
                "Selected: " + bk,
                Toast.LENGTH_SHORT,
            ).show()
            vu.dismiss()
            Unit
        }

        7 -> {
            val gx = target as ItemListFragment
            gx.adapter.setItems(p1 as List<String?>)
            Unit
        }

        8 -> {
            val activity = target as MainActivity
            val gp = p1 as AppEntry
            // Writes the entry into the activity's state holder with a null first argument, then
            // reads the value back as an AppEntry.
            val state = activity.appEntryState
            state.updateState(null, gp)
            state.value as AppEntry
            Unit
        }

        9 -> {
            val f = target as ScrollStateHolder
            val v = p1 as ScrollState2
            f.scrollState = v
            Unit
        }

        10 -> `SequencesKt___SequencesKt$minus$4`.a(target as List<*>, p1)
        11 -> StatusRunnable.e(target as UUID, p1 as WorkDatabase)
        12 -> {
            // Each call publishes baseItems followed by the incoming list, starting again from
            // baseItems every time. Base [a, b] with input [c] publishes [a, b, c], and a later
            // input [d] publishes [a, b, d].
            val v = target as TimeTickReceiver
            val n = p1 as List<*>
            Objects.toString(n)
            v.listState.publish(v.baseItems + n)
            Unit
        }

        13 -> {
            // A null throwable only skips the stack trace; either way the same preview task is
            // launched on the main dispatcher.
            val activity = target as ThemePreviewActivity
            val e = p1 as Throwable?
            e?.printStackTrace()
            ReceiverUtils.launch(
                activity,
                MainDispatcherHolder.dispatcher,
                null,
                ThemePreviewTask(activity, null, 1),
                2,
            )
            Unit
        }

        else -> com.ironsource.sdk.controller.v.k(
            target as com.ironsource.sdk.controller.v,
            p1 as com.ironsource.vh,
        )
    }
}
