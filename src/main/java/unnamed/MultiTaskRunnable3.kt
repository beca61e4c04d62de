/*
 * Runs one of many small tasks chosen by kind, each casting target to the type its branch expects,
 * so a target of another type makes run throw ClassCastException. Kind 0 fills an icon panel with
 * shuffled app icons and stores them, with their component names, in shared preferences. Kind 2
 * folds a queue of input commands into at most one input restart and one keyboard show or hide.
 * Kind 7 reattaches a widget's clock view, and the other kinds make a single call on or with
 * target.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.welrovan.lib.theme.KKStoreTabHostActivity
import com.welrovan.lib.theme.ThemeDownloadActivity
import com.mi.launcher.Utilities
import com.mi.launcher.cool.R
import com.unity3d.ironsourceads.InitListener
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.util.HashSet
import java.util.Random
import kotlin.jvm.internal.Ref

class MultiTaskRunnable3(val kind: Int, val target: Any?) : Runnable {

    /**
     * The int and context arguments are not used; this always builds a kind 7 task, which rebuilds
     * the host view's children around its clock view.
     */
    constructor(target: WeatherWidgetHostView, i: Int, context: Context) : this(7, target)

    override fun run() {
        when (kind) {
            0 -> {
                val panel = target as AppIconsPanel
                val context: Context = panel.context
                // The set tracks bitmaps already taken, so only the first item index for each
                // distinct bitmap becomes a candidate.
                val hashSet: HashSet<Bitmap> = HashSet()
                val arrayList = ArrayList<Int>()
                // Prefer apps whose icons differ from each other
                for (i in AppIconItem.items.indices) {
                    val b = AppIconItem.items[i].icon
                    if (!hashSet.contains(b)) {
                        hashSet.add(b)
                        arrayList.add(i)
                    }
                }
                // When the distinct icons cannot cover every view, the list falls back to all item
                // indices so icons may repeat; e.g. 3 distinct icons for 5 views uses every item
                // instead.
                if (arrayList.size < panel.iconViews.size) {
                    arrayList.clear()
                    for (i in AppIconItem.items.indices) {
                        arrayList.add(i)
                    }
                    hashSet.clear()
                }
                arrayList.shuffle(Random())
                // Picks records the item index shown in each slot so its component can be saved
                // below; slots whose view is null keep 0.
                val picks = IntArray(panel.iconViews.size)
                var slot = 0
                while (true) {
                    if (slot >= panel.iconViews.size) {
                        break
                    }
                    if (panel.iconViews[slot] != null) {
                        // The modulo wraps slots around the shuffled list: with 2 candidates and 4
                        // views, slots 0 to 3 take entries 0, 1, 0, 1.
                        picks[slot] = arrayList[slot % arrayList.size]
                        var bitmap = AppIconItem.items[picks[slot]].icon
                        // Icons are scaled to a dp_30 square, truncated to whole pixels, unless
                        // already that size, and then get corners rounded by dp_8.
                        val applyDimension = context.resources.getDimension(R.dimen.dp_30)
                        if (bitmap.width != applyDimension.toInt() || bitmap.height != applyDimension.toInt()) {
                            bitmap = Bitmap.createScaledBitmap(bitmap, applyDimension.toInt(), applyDimension.toInt(), true)
                        }
                        panel.iconViews[slot].setImageBitmap(IconBitmaps.roundCorners(R.dimen.dp_8, context, bitmap))
                        panel.iconViews[slot].setOnClickListener(ColorClickListener(slot, 3, panel))
                    }
                    slot++
                }
                val selectedComponents: ArrayList<String?> = panel.selectedComponents
                val iconEditor: SharedPreferences.Editor = context.getSharedPreferences(
                    "SuperFolderWidget_App_Icons",
                    Context.MODE_PRIVATE
                ).edit()
                // Saving walks iconCount slots, not iconViews.size, and keeps only views now
                // showing a BitmapDrawable, each stored as a Base64 PNG under a 1-based key, so
                // slot 0 becomes app_icon_1.
                for (index in 0 until panel.iconCount) {
                    val drawable = panel.iconViews[index].drawable
                    if (drawable is BitmapDrawable) {
                        val iconBitmap = drawable.bitmap
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                        iconEditor.putString("app_icon_" + (index + 1), Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT))
                        // When index lies past picks or its pick lies past the item list, the icon
                        // is still stored but without a component.
                        if (index < picks.size && picks[index] < AppIconItem.items.size) {
                            val item = AppIconItem.items[picks[index]]
                            val componentName = item.component
                            if (componentName != null) {
                                iconEditor.putString("app_component_${index + 1}", componentName.flattenToString())
                                // Components are appended to the panel's existing list, which is
                                // not cleared here.
                                selectedComponents.add(item.component.flattenToString())
                            }
                        }
                    }
                }
                // Apply writes in the background, and the two preference files are committed
                // separately, not together.
                iconEditor.apply()
                val selectedEditor: SharedPreferences.Editor = context.getSharedPreferences("selected_apps", Context.MODE_PRIVATE).edit()
                // Converting to a HashSet drops duplicates, so the stored set can hold fewer names
                // than iconCount, which is saved on its own as the maximum length.
                selectedEditor.putStringSet("selected_apps_set", HashSet(selectedComponents))
                selectedEditor.putInt("selected_apps_max_length", panel.iconCount)
                selectedEditor.apply()
                return@run
            }
            1 -> {
                TestSuiteActivity.c(target as TestSuiteActivity)
                return@run
            }
            2 -> {
                val inputService = target as KeyboardInputService
                val imeController = inputService.imeController
                inputService.pendingTask = null
                // Both refs start null, meaning no restart and no visibility change were asked
                // for; later commands overwrite earlier ones.
                val restartFirst = Ref.ObjectRef<Boolean?>()
                val showKeyboard = Ref.ObjectRef<Boolean?>()
                val commands = inputService.commandQueue
                val count = commands.size
                // Fold the queued commands into one restart and one keyboard visibility change
                if (count > 0) {
                    var index = 0
                    do {
                        val command = commands.content[index] as InputCommand
                        // Ordinal 0 asks for a restart followed by showing; ordinal 1 asks for
                        // hiding followed by a restart.
                        when (command.ordinal) {
                            0 -> {
                                restartFirst.element = true
                                showKeyboard.element = true
                            }
                            1 -> {
                                restartFirst.element = false
                                showKeyboard.element = false
                            }
                            // Show or hide commands apply unless the last ordinal 0 or 1 command
                            // seen was ordinal 1; e.g. [ordinal 1, ShowKeyboard] still ends
                            // hidden, while [ordinal 0, the other command] restarts and then
                            // hides.
                            2, 3 -> {
                                if (restartFirst.element != false) {
                                    showKeyboard.element = command == InputCommand.ShowKeyboard
                                }
                            }
                        }
                        index++
                    } while (index < count)
                }
                // The queue is emptied before any action runs, so the steps below use only the
                // folded values.
                commands.clear()
                // A true flag restarts input before the keyboard is shown; a false flag, which
                // always comes with a hide, restarts only after hiding.
                if (restartFirst.element == true) {
                    ((imeController.lazyInputManager as Lazy<*>).value as InputMethodManager).restartInput(imeController.view as android.view.View)
                }
                val show = showKeyboard.element
                if (show != null) {
                    if (show) {
                        ((imeController.keyboardCompat as KeyboardCompat).impl as KeyboardImpl).show()
                    } else {
                        ((imeController.keyboardCompat as KeyboardCompat).impl as KeyboardImpl).hide()
                    }
                }
                if (restartFirst.element == false) {
                    ((imeController.lazyInputManager as Lazy<*>).value as InputMethodManager).restartInput(imeController.view as android.view.View)
                }
                return@run
            }
            3 -> {
                val themeDownloadActivity = target as ThemeDownloadActivity
                // Applies the activity's chosen theme by name from the store theme directory.
                ThemeApplier.applyTheme(
                    themeDownloadActivity,
                    KKStoreTabHostActivity.storeThemePath(),
                    themeDownloadActivity.dataBean.mThemeName
                )
                return@run
            }
            4 -> {
                (target as Toolbar).showOverflowMenu()
                return@run
            }
            5 -> {
                (target as StateToggle).setActive(false)
                return@run
            }
            6 -> {
                val dialog = target as BgSelectDialog
                try {
                    // Dismisses only a dialog that is showing; any exception from the check or
                    // dismiss is printed, not thrown.
                    if (dialog.isShowing) {
                        dialog.dismiss()
                        return@run
                    }
                    return@run
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@run
                }
            }
            7 -> {
                val hostView = target as WeatherWidgetHostView
                try {
                    if (hostView.clockView == null) {
                        Utilities.ATLEAST_S
                    }
                    // The clock is detached from any current parent first, because Android's
                    // addView rejects a child that already has a parent.
                    if (hostView.clockView != null && hostView.clockView.getParent() != null) {
                        (hostView.clockView.getParent() as ViewGroup).removeView(hostView.clockView as View)
                    }
                    // The host ends with the clock view as its only child; any exception, such as
                    // a null clock view failing the cast, is swallowed.
                    hostView.removeAllViews()
                    hostView.addView(hostView.clockView as View)
                    return@run
                } catch (e: Exception) {
                    return@run
                }
            }
            // From here on, each kind casts target and makes one call on it or passes it to a
            // static member; any kind above 26 or below 0 lands in the else branch.
            8 -> {
                com.ironsource.lifecycle.b.b(target as com.ironsource.lifecycle.b)
                return@run
            }
            9 -> {
                com.ironsource.bw.k(target as com.ironsource.bw)
                return@run
            }
            10 -> {
                com.ironsource.ck.c(target as InitListener)
                return@run
            }
            11 -> {
                com.ironsource.ct.g(target as com.ironsource.ts)
                return@run
            }
            12 -> {
                com.ironsource.cw.k(target as com.ironsource.cw)
                return@run
            }
            13 -> {
                (target as ads_mobile_sdk.fh2).c()
                return@run
            }
            14 -> {
                com.ironsource.hm.g(target as com.ironsource.hm)
                return@run
            }
            15 -> {
                com.ironsource.jj.i(target as com.ironsource.jj)
                return@run
            }
            16 -> {
                com.ironsource.n1.f(target as com.ironsource.n1)
                return@run
            }
            17 -> {
                com.ironsource.nd.b(target as com.ironsource.nd)
                return@run
            }
            18 -> {
                com.ironsource.od.d(target as com.ironsource.od)
                return@run
            }
            19 -> {
                com.ironsource.pr.g(target as com.ironsource.pr)
                return@run
            }
            // Closes the HTTP connection given as target.
            20 -> {
                (target as HttpURLConnection).disconnect()
                return@run
            }
            21 -> {
                com.ironsource.qd.i(target as com.ironsource.qd)
                return@run
            }
            22 -> {
                com.ironsource.qm.j(target as com.ironsource.qm)
                return@run
            }
            23 -> {
                (target as ads_mobile_sdk.sh3).a()
                return@run
            }
            24 -> {
                com.ironsource.ul.b(target as com.ironsource.ul)
                return@run
            }
            25 -> {
                (target as ads_mobile_sdk.vj3).d()
                return@run
            }
            26 -> {
                com.ironsource.wv.h(target as com.ironsource.oi)
                return@run
            }
            else -> {
                com.ironsource.x5.M(target as com.ironsource.x5)
                return@run
            }
        }
    }
}
