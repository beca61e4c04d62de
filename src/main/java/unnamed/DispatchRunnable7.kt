/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind fixed at construction,
 * against a single target object. run casts target to the type that kind expects, so a kind paired
 * with a mismatched target throws ClassCastException. Kinds 0 to 4 update ad load state, and 5 and
 * 6 bring layout and semantics up to date and push text changes to content capture. The remaining
 * kinds drive launcher views, dialogs, a settings write and lifecycle events, and any unlisted
 * kind falls to the text-field branch.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Trace
import android.text.TextUtils

import androidx.activity.ComponentActivity

import com.airbnb.lottie.LottieAnimationView
import com.collection.dalnorio.customview.ShapeView
import com.collection.dalnorio.edit.EditActivity
import com.google.android.material.textfield.TextInputLayout
import com.mi.kkwidget.NiceWeatherWidgetView
import com.mi.kkwidget.SamsungWeatherClockView
import com.mi.launcher.Launcher
import com.mi.launcher.LauncherAppWidgetInfo
import com.mi.launcher.compat.UserManagerCompat
import com.mi.launcher.cool.R
import com.mi.launcher.guide.LauncherGuideActivity
import com.mi.launcher.widget.custom.WidgetConfigUtils
import com.mi.prime.PrimeActivity
import com.mi.slidingmenu.BaseContainer
import com.unity3d.ironsourceads.banner.BannerAdLoader

import java.io.ByteArrayInputStream
import java.util.Objects

import org.json.JSONException
import org.json.JSONObject

class DispatchRunnable7 : Runnable {
    /**
     * Selects the branch that run takes; it never changes after construction.
     */
    val kind: Int
    /**
     * The object the chosen branch acts on; its runtime type must match what that branch casts it
     * to.
     */
    val target: Any

    /**
     * Shorthand that fixes kind 20, so run plays this animation only if the view is still
     * attached.
     */
    constructor(view: LottieAnimationView, slot: Int) {
        kind = 20
        target = view
    }

    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    override fun run() {
        when (kind) {
            // Marks an ad holder as filled: after the fill event is logged, loadState becomes
            // "suc" and filledTime records the moment.
            0 -> {
                val holder = target as AdHolder
                AdProviderManager.logEvent(AdProviderManager.appContext, "daily_req_ad_filled")
                holder.loadState = "suc"
                holder.toString()
                EventTracker.eventMap
                holder.filledTime = System.currentTimeMillis()
                if (TextUtils.equals(holder.placement, "setting") || TextUtils.equals(holder.placement, "edit_mode")) {
                    System.currentTimeMillis()
                }
            }
            // After an ad is shown, resets its owner to loadState "none" with readyTime -1, so it
            // counts as not ready until it is loaded again. Interstitials also set the shared
            // interstitialShown flag.
            1 -> {
                val holder = (target as AdEventWrapper).owner
                EventTracker.eventMap
                if (TextUtils.equals("interstitial", holder.adType)) {
                    AdSession.interstitialShown = true
                }
                holder.loadState = "none"
                holder.readyTime = -1L
                AdProviderManager.logEvent(AdProviderManager.appContext, "daily_show_ad")
            }
            // Same reset as kind 1, but the session also drops its adapter reference before its
            // state is cleared.
            2 -> {
                val session = (target as InterstitialEventWrapper).owner
                EventTracker.eventMap
                session.adapter = null

                if (TextUtils.equals("interstitial", session.adType)) {
                    AdSession.interstitialShown = true
                }
                session.loadState = "none"
                session.readyTime = -1L
                AdProviderManager.logEvent(AdProviderManager.appContext, "daily_show_ad")

            }
            // Same as kind 2, reached through a listener adapter instead of the event wrapper.
            3 -> {
                val session = (target as ListenerAdapter).owner
                session.adapter = null

                if (TextUtils.equals("interstitial", session.adType)) {
                    AdSession.interstitialShown = true
                }
                session.loadState = "none"
                session.readyTime = -1L
                AdProviderManager.logEvent(AdProviderManager.appContext, "daily_show_ad")
            }
            // Tears down a closed native ad. The ad's event callback is detached before its
            // reference is dropped, and the listener hears onAdClosed once before it is cleared.
            // An ActionRunnable of kind 2 for the same request then runs 2000 ms later on the
            // manager's handler.
            4 -> {
                val request = target as AdRequest
                val session = request.owner
                Objects.toString(session.listener)
                val nativeAd = session.nativeAd
                if (nativeAd != null) {
                    nativeAd.setAdEventCallback(null)
                    session.nativeAd = null
                }
                val listener = session.listener
                if (listener != null) {
                    listener.onAdClosed()
                }
                session.listener = null
                with(AdProviderManager.getInstance(AdProviderManager.appContext)) { AdProviderManager.handler.postDelayed(ActionRunnable(2, request), 2000L) }
            }
            5 -> {
                val host = target as LayoutHost
                // Layout finishes before the semantics check, so the check sees the new positions.
                // Each try/finally pairs every beginSection with an endSection even if the work
                // throws.
                Trace.beginSection("measureAndLayout")

                try {
                    host.root.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }

                Trace.beginSection("checkForSemanticsChanges")

                try {
                    host.checkSemantics()
                } finally {
                    Trace.endSection()
                }

                // Cleared only after both steps return; a throw above leaves the flag set.
                host.semanticsDirty = false
            }
            6 -> {
                // Nothing happens unless the node is active. Then content capture is told about
                // text that is new or changed since the last pass, and the cached slot map is
                // rebuilt from the current snapshot.
                val node = target as AutofillNode
                val active = node.isActive()
                val slots = node.slots
                val owner = node.owner
                if (active) {
                    // Layout is brought up to date before the subtree is compared with and
                    // reported against lastSemantics.
                    owner.measureAndLayout(true)
                    node.compareSubtree(owner.semanticsOwner.rootNode(), node.lastSemantics)
                    node.reportSubtree(owner.semanticsOwner.rootNode(), node.lastSemantics)
                    val snapshot = node.snapshot()
                    val ids = snapshot.ids

                    // Walk the occupied slots of the snapshot's id map, eight control bytes per word
                    val metadata = snapshot.metadata
                    // The final metadata word is left out of the group range: an array of 3 words
                    // gives lastGroup 1, and an array shorter than 2 skips the walk entirely.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0

                        while (true) {
                            var word = metadata[group]
                            // A group that fails this mask test is skipped whole, without looking
                            // at its slots.
                            if ((word.inv().shl(7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 for every group before the last and 7 for the last. With
                                // lastGroup 2, group 0 gives (-2).inv() = 1, which shifts to 0, so
                                // 8; group 2 gives (0).inv() = -1, which shifts to 1, so 7.
                                val slotCount = 8 - (group - lastGroup).inv().ushr(31)
                                var slot = 0

                                while (slot < slotCount) {
                                    // The low byte is this slot's control byte, and a value under
                                    // 128 marks an occupied slot. Shifting the word right by 8
                                    // below moves to the next slot's byte.
                                    if ((word and 255L) < 128L) {
                                        // The slot index is group times 8 plus slot, so group 2
                                        // slot 5 reads ids[21].
                                        val id = ids[(group shl 3) + slot]
                                        val previous = slots.get(id) as SemanticsValue?
                                        val entry = snapshot.get(id) as SemanticsEntry?
                                        val textNode: TextNode? = entry?.node

                                        // Every occupied id must have an entry with a node;
                                        // otherwise the walk stops with NullPointerException.
                                        if (textNode == null) {
                                            StreamUtils.require("no value for specified key")
                                            throw NullPointerException()
                                        }

                                        val nodeId = textNode.id
                                        val attributes = textNode.attributes
                                        // An id that is absent from the cached slots is new, so
                                        // its first text value is sent without any comparison.
                                        if (previous == null) {
                                            for (attribute in attributes as Iterable<Map.Entry<*, *>>) {
                                                if (attribute.key == SemanticKeys.TEXT) {
                                                    val values =
                                                        HttpClient.get(attributes, SemanticKeys.TEXT) as List<*>?
                                                    val text = (values?.getOrNull(0) as AnnotatedText?).toString()

                                                    // Content capture is used only from API 29 on; below
                                                    // that, or with no capture session, the text is not
                                                    // sent.
                                                    if (Build.VERSION.SDK_INT >= 29) {
                                                        val capture = node.contentCapture
                                                        if (capture != null) {
                                                            val autofillId = capture.getAutofillId(nodeId)
                                                            if (autofillId == null) {
                                                                StreamUtils.require("Invalid content capture ID")
                                                                throw NullPointerException()
                                                            }
                                                            capture.setValue(autofillId, text)
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            for (attribute in attributes as Iterable<Map.Entry<*, *>>) {
                                                if (attribute.key == SemanticKeys.TEXT) {
                                                    val oldValues = HttpClient.get(
                                                        previous.props,
                                                        SemanticKeys.TEXT
                                                    ) as List<*>?

                                                    val oldText = oldValues?.getOrNull(0) as AnnotatedText?

                                                    val newValues =
                                                        HttpClient.get(attributes, SemanticKeys.TEXT) as List<*>?

                                                    val newText =
                                                        if (newValues != null) newValues.getOrNull(0) as AnnotatedText? else null

                                                    // Only a first text value that differs from the
                                                    // cached one is sent, so unchanged text is not
                                                    // repeated.
                                                    if (oldText != newText) {
                                                        val text = newText.toString()
                                                        if (Build.VERSION.SDK_INT >= 29) {
                                                            val capture = node.contentCapture
                                                            if (capture != null) {
                                                                val autofillId = capture.getAutofillId(nodeId)
                                                                if (autofillId == null) {
                                                                    StreamUtils.require("Invalid content capture ID")
                                                                    throw NullPointerException()
                                                                }
                                                                capture.setValue(autofillId, text)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    word = word shr 8
                                    ++slot
                                }

                                // The short group is the last one, so the walk ends after it.
                                if (slotCount != 8) {
                                    break
                                }
                            }

                            if (group == lastGroup) {
                                break
                            }

                            ++group
                        }
                    }

                    // The cache is emptied and refilled so that the next pass compares against
                    // this pass's state rather than an older one.
                    slots.clear()
                    val current = node.snapshot()
                    val currentIds = current.ids
                    val currentValues = current.values
                    val currentMetadata = current.metadata
                    val lastCurrentGroup = currentMetadata.size - 2
                    if (lastCurrentGroup >= 0) {
                        var group = 0

                        while (true) {
                            var word = currentMetadata[group]
                            if ((word.inv().shl(7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - (group - lastCurrentGroup).inv().ushr(31)
                                var slot = 0

                                while (slot < slotCount) {
                                    if ((word and 255L) < 128L) {
                                        val index = (group shl 3) + slot
                                        val id = currentIds[index]
                                        val entry = currentValues[index] as SemanticsEntry

                                        // Each occupied id maps to its current node paired with a
                                        // fresh snapshot.
                                        slots.set(id, SemanticsValue(entry.node, node.snapshot()))
                                    }
                                    word = word shr 8

                                    ++slot
                                }

                                if (slotCount != 8) {
                                    break
                                }
                            }

                            if (group == lastCurrentGroup) {
                                break
                            } else {
                                ++group
                            }
                        }
                    }

                    // Recording the root state and clearing pending lets the next scheduled pass
                    // start from this result.
                    node.lastSemantics = SemanticsValue(owner.semanticsOwner.rootNode(), node.snapshot())
                    node.pending = false
                }
            }
            7 -> {
                (target as Launcher).removeChayeLoadingLayout()
            }
            8 -> {
                BannerAdLoader.b(target as com.ironsource.dn)
            }
            9 -> {
                (target as ActionPanel).setExpanded(true)
            }
            10 -> {
                // Runs the stored task at most once; clearing it makes a repeat run a no-op until
                // a new task is set.
                val pending = target as PendingTask
                val task = pending.task
                if (task != null) {
                    task.run()
                    pending.task = null
                }
            }
            11 -> {
                val activity = target as ComponentActivity
                // Only failures carrying exactly these two messages are swallowed: a back press
                // after onSaveInstanceState, and a missing fragment host handler. Any other
                // IllegalStateException or NullPointerException is rethrown.
                try {
                    activity.onBackPressed()
                } catch (e: IllegalStateException) {
                    if (e.message != "Can not perform this action after onSaveInstanceState") {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw e
                    }
                }
            }
            12 -> {
                val context = target as EditActivity
                val intent = Intent(Intent.ACTION_MAIN)
                // Clearing the top, combined with the HOME category, brings the home screen to the
                // front.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addCategory(Intent.CATEGORY_HOME)
                context.startActivity(intent)
            }
            13 -> {
                val holder = target as WidgetPreviewHolder
                val errorView = holder.errorView
                // Visibility 0 is VISIBLE and 8 is GONE: a shown error view is hidden and replaced
                // by a toast, and the toast is skipped when the holder has no context.
                if (errorView != null && errorView.visibility == 0) {
                    holder.errorView.visibility = 8
                    val context = holder.context
                    if (context != null) {
                        ResourceUtils.makeToast(context, R.string.widget_load_fail_network_error, 0).show()
                    }
                }
            }
            14 -> {
                val holder = target as IconMaskHolder
                val mask = holder.mask
                // Only the first option is saved, so the list must hold at least one
                // IconMaskOption.
                val option = holder.options.get(0) as IconMaskOption
                val callback = DynamicHolder(5, holder)
                val settings = mask.settings
                val iconMaskName = option.iconMaskName
                val scale = option.scale
                val offsetX = option.offsetX
                val offsetY = option.offsetY
                val value = ContentValues()
                val json = JSONObject()
                // A JSON failure is logged, and the branch returns before anything is written.
                try {
                    json.put("mask_name", iconMaskName)
                    json.put("mask_scale", scale.toDouble())
                    json.put("mask_offsetX", offsetX.toDouble())
                    json.put("mask_offsetY", offsetY.toDouble())
                } catch (e: JSONException) {
                    Logger.log(e)
                    return
                }

                // The four mask fields travel as a single JSON string in the name column of the
                // icon_mask_name row.
                value.put("name", json.toString())
                val resolver = (settings.context as Context).contentResolver
                val uri = (settings.uriFactory as UriFactory).buildUri("icon_mask_name")
                // The success callback fires only when exactly one row was updated; zero or
                // several rows give no callback.
                if (resolver.update(uri, value, null as String?, null as Array<String>?) == 1) {
                    callback.onSuccess()
                }
            }
            15 -> {
                (target as MaskListener).onSuccess()
            }
            16 -> {
                val launcher = target as Launcher
                Launcher.sBackgroundIconBelow
                // The work runs as LauncherTask kind 19 on the background executor rather than on
                // the calling thread.
                BackgroundExecutor.execute(LauncherTask(19, launcher))
            }
            17 -> {
                LauncherGuideActivity.refreshImage(target as LauncherGuideActivity)
            }
            18 -> {
                StreamCloser.close(target as ByteArrayInputStream)
            }
            19 -> {
                val drawable = target as Drawable
                // A drawable with no callback has no one to invalidate, so nothing happens.
                val callback = drawable.callback
                if (callback != null) {
                    callback.invalidateDrawable(drawable)
                }
            }
            20 -> {
                val view = target as LottieAnimationView
                // Skips playback when the view was detached before this ran.
                if (view.isAttachedToWindow()) {
                    view.playAnimation()
                }
            }
            21 -> {
                val view = target as NiceWeatherWidgetView
                val wrapView = view.wrapView
                if (wrapView != null) {
                    // The widget id defaults to -1 and is taken only from a LauncherAppWidgetInfo
                    // tag, so untagged views and ids of 0 or less do nothing.
                    val tag = view.tag as Any?
                    var widgetId = -1
                    if (tag is LauncherAppWidgetInfo) {
                        widgetId = tag.id.toInt()
                    }

                    if (widgetId > 0) {
                        val configs = ArrayList<WidgetConfig2>()
                        WidgetConfigUtils.defaultIndex
                        val weatherWidgetTheme = UserManagerCompat.getWeatherWidgetTheme(
                            view.context, widgetId
                        )

                        // Themes Weather5 and Weather6 use the 4x2 style list; every other theme
                        // uses 2x2.
                        val wide = if (TextUtils.equals("Weather5", weatherWidgetTheme)) {
                            true
                        } else {
                            TextUtils.equals("Weather6", weatherWidgetTheme)
                        }
                        EditActivity.addWidgetStyles(if (wide) "4x2" else "2x2", configs)
                        // Falls back to the first style when no config type equals the saved
                        // theme. Indexing 0 requires addWidgetStyles to have added at least one
                        // config.
                        var selected = configs[0]
                        for (config in configs) {
                            if (TextUtils.equals(
                                    config.type,
                                    weatherWidgetTheme
                                )
                            ) {
                                selected = config
                                break
                            }
                        }
                        wrapView.bind(selected, null, null, widgetId)
                        WidgetConfigUtils.defaultIndex
                        // The color is read per widget id and applied after the binding.
                        view.updateWidgetColor(
                            UserManagerCompat.getWidgetColor(
                                view.context,
                                widgetId
                            )
                        )
                    }
                }
            }
            22 -> {
                val activity = target as PrimeActivity
                try {
                    val dialog = activity.loadingDialog
                    if (dialog != null) {
                        dialog.dismissInternal(false, false, false)
                    }
                } catch (e: Exception) {
                    // a failed dismissal is ignored; the reference is cleared below
                } finally {
                    // Because the reference is dropped here in every case, a second run finds no
                    // dialog and skips the dismissal.
                    activity.loadingDialog = null
                }
            }
            23 -> {
                val counter = target as LifecycleCounter
                val registry = counter.registry
                // Pause is dispatched only when resumeCount is 0, and stop only when startCount is
                // 0 and the paused flag is set. With both counts at 0, ON_PAUSE fires first and
                // then ON_STOP.
                if (counter.resumeCount == 0) {
                    counter.pausedFlag = true
                    registry.handleEvent(LifecycleEvent.ON_PAUSE)
                }

                if (counter.startCount == 0 && counter.pausedFlag) {
                    registry.handleEvent(LifecycleEvent.ON_STOP)
                    counter.stoppedFlag = true
                }
            }
            24 -> {
                // The dispatcher's target must be a MenuFragment.
                val menu = (target as Dispatcher).target as MenuFragment
                val adapter = menu.adapter
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                }
                menu.container.removeView(menu.overlay)

                val pages = menu.pages
                if (pages != null) {
                    for (page in pages) {
                        if (page is BaseContainer) {
                            page.refresh()
                        }
                    }

                    val info = menu.info
                    if (info != null) {
                        val refreshTask = info.refreshTask
                        val handler = info.handler
                        // receiverRegistered lets the refresh post happen only once per info, and
                        // removing callbacks first keeps at most one copy of refreshTask queued.
                        if (!info.receiverRegistered) {
                            info.receiverRegistered = true
                            handler.removeCallbacks(refreshTask)
                            handler.post(refreshTask)
                        }
                    }
                }

                EventTracker.eventMap
            }
            25 -> {
                (target as SamsungWeatherClockView).refreshAnimator.end()
            }
            26 -> {
                val animator = target as PanelAnimator
                val panel = animator.panel
                // The panel starts shifted down by its own height, and the animator built next
                // starts from that offset.
                panel.translationY = panel.height.toFloat()
                val set = animator.buildAnimator(true)
                // DialogAnimatorListener kind 6 is attached before start, so it receives the
                // animation's events.
                set.addListener(DialogAnimatorListener(6, animator))
                set.start()
            }
            27 -> {
                val view = target as ShapeView
                val adapter = view.shapeHolder.shapeView.adapter
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                }
            }
            28 -> {
                val row = target as ShapeRow
                val icons = row.icons
                // The loop covers indices 0 through last inclusive. An empty array skips it, and
                // null entries are passed over.
                val last = icons.count() - 1
                if (last >= 0) {
                    var index = 0

                    while (true) {
                        val icon = icons[index]
                        if (icon != null) {
                            icon.setImageResource(R.drawable.shortcut_round)
                        }

                        if (index == last) {
                            break
                        }

                        ++index
                    }
                }
            }
            else -> {
                // Every kind not listed above, including negative ones and those above 28, lands
                // here and needs a TextInputLayout target.
                val layout = target as TextInputLayout
                // Only the inner edit text is laid out again; a layout without one does nothing.
                layout.editText?.requestLayout()
            }
        }
    }
}
