/*
 * Performs one of several unrelated deferred steps, chosen by an integer code. The steps include
 * updating ad state, refreshing widgets, writing to a database or a file, refilling lists on
 * views, and handing off to other helpers. run() switches on kind, casts target and argument to
 * the types that branch expects and finishes the step in place. Instances keep no state of their
 * own beyond those three constructor values. A code paired with the wrong target or argument fails
 * at the cast with ClassCastException. Every code outside 0..28 falls to the final branch, which
 * saves workspace item positions.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import ads_mobile_sdk.ft2
import ads_mobile_sdk.ns2

import androidx.activity.ComponentActivity
import androidx.fragment.app.h
import androidx.fragment.app.l0
import androidx.fragment.app.m0
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable

import com.teldarel.edit.lib.IconEditActivity
import com.iconlib.edit.studio.MainActivity
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.welrovan.lib.theme.IconPackView
import com.welrovan.lib.theme.ThemeInstalledView
import com.lib.liveeffect.PictureEffectSettingActivity
import com.mi.launcher.ItemInfo
import com.mi.launcher.LauncherModel
import com.mi.launcher.LauncherSettings.Favorites
import com.mi.launcher.ScrimView
import com.mi.launcher.Workspace
import com.mi.launcher.cool.R
import com.mi.launcher.guide.LauncherGuideActivity
import com.mi.launcher.widget.flip.FlipWidgetConfigBottomSheet

import java.util.Objects

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.ArrayList
import java.util.UUID

import kotlin.jvm.internal.Ref

/** Runs one of several deferred tasks, picked by [kind], on [target] with [argument]. */
class DispatchRunnable4(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * Only some branches catch exceptions. Branches 15 and 16 handle a Throwable from a callback,
     * and branch 27 lets it propagate after notifying. Any cast failure always reaches the caller.
     */
    override fun run() {
        // Holds the file stream that branch 28 opens so it can be closed after the copy block,
        // even when that block exits early. It stays null in every other branch.
        var dir: FileOutputStream? = null
        // Any value not matched below, including negative ones, goes to the else branch.
        when (kind) {
            0 ->
                run {
                    // Code 0: sets the controller state to "none" and releases its current ad, if
                    // one is set.
                    val controller = (target as AdLoadListener).controller
                    Objects.toString(argument)
                    controller.state = "none"
                    val currentAd = controller.currentAd
                    if (currentAd != null) {
                        // The ad event callback is cleared before the reference is dropped, so the
                        // released ad can no longer call back into the controller.
                        currentAd.setAdEventCallback(null)
                        controller.currentAd = null
                    }
                }
            1 ->
                run {
                    val controller = (target as AdLoadCallback).controller
                    // Code 1: the argument must be an ns2. It becomes the controller's dailyAd.
                    val ad = argument as ns2
                    controller.dailyAd = ad
                    controller.state = "suc"
                    // The callback is attached after the state is set to "suc", and onAdReady runs
                    // last, so anything it triggers already sees the stored ad and its state.
                    ad.setAdEventCallback(controller.dailyAdCallback)
                    controller.onAdReady()
                }
            2 ->
                run {
                    val controller = (target as CallbackHolder).owner as AdController
                    // Code 2: clears dailyAd, sets the state to "fail" and logs the event key
                    // "daily_req_ad_no_filled" with the shared AdEvents context.
                    controller.dailyAd = null
                    controller.state = "fail"
                    Objects.toString(controller)
                    AdEvents.logEvent(AdEvents.context, "daily_req_ad_no_filled")
                }
            3 ->
                run {
                    val controller = (target as AdLoadCallback).controller
                    val ad = argument as ft2
                    // Code 3 stores the ft2 as extraAd and attaches extraAdCallback. Unlike code
                    // 1, it leaves the controller state unchanged.
                    controller.extraAd = ad
                    ad.setAdEventCallback(controller.extraAdCallback)
                    controller.onAdReady()
                }
            4 ->
                ArrayMapOwnerHelper.attach(target as AbstractArrayMapOwner, argument as LongSparseArray<*>)
            5 ->
                CancelWorkRunnable.forId(argument as UUID, target as WorkManagerImpl).run()
            6 ->
                BackCallback.addObserverForBackInvoker(target as ComponentActivity, argument as BackCallback)
            7 ->
                run {
                    // Code 7: downloads the whole URL body into memory and parses it as
                    // composition JSON. It then attaches success and failure listeners, both built
                    // with the value 0 and the widget.
                    val widget = target as CountDownWidget
                    val url = argument as String
                    try {
                        // openStream does blocking network I/O on whatever thread runs this
                        // runnable.
                        val input = URL(url).openStream()
                        val bufferedInput = BufferedInputStream(input)
                        val output = ByteArrayOutputStream()
                        val buffer = ByteArray(1024)
                        try {
                            while (true) {
                                val read = bufferedInput.read(buffer)
                                // read returns -1 at end of stream, and each chunk is written with
                                // the exact count read. For example, a 2500-byte body arrives as
                                // 1024, 1024 and 452 bytes.
                                if (read == -1) break
                                output.write(buffer, 0, read)
                            }
                            output.close()
                        } finally {
                            // Closing the buffered wrapper also closes the underlying URL stream,
                            // even when a read throws.
                            bufferedInput.close()
                        }
                        // toString() decodes the collected bytes with the platform default
                        // charset.
                        val task = CompositionFactory.fromJson(output.toString(), null)
                        task.addListener(CompositionListener(0, widget))
                        task.addFailureListener(CompositionFailureListener(0, widget))
                    } catch (e: Exception) {
                        // On any failure in the download or parse, the widget key is removed from
                        // loadingWidgets, so the widget is no longer listed as loading.
                        CountDownWidget.loadingWidgets.remove(widget.widgetKey)
                        Log.e("CountDownWidget", "loadLottieForWidget error: " + e.message)
                    }
                }
            8 ->
                run {
                    // Code 8: each entry of c is cast to EffectInfo. Entries whose operation has
                    // no view are skipped, and the others have their state applied against the
                    // container.
                    val controller = target as h
                    val container = argument as ViewGroup
                    for (info in controller.c) {
                        val operation = (info as EffectInfo).operation
                        val view = operation.c.view
                        if (view != null) {
                            FragmentStateHelper.applyState(operation.a, view, container)
                        }
                    }
                }
            9 ->
                run {
                    // Code 9: records one launch of the component in the "favorite" table and in
                    // the store's in-memory record list. It then always schedules a follow-up on
                    // the background executor.
                    val store = target as AppHistoryStore
                    val name = argument as ComponentName
                    val helper: SQLiteOpenHelper = store.dbHelper as AppHistoryDbHelper
                    val one = 1
                    try {
                        val record = store.findRecord(name)
                        val values = ContentValues()
                        if (record == null) {
                            // The same timestamp is written to the row and to the new in-memory
                            // record, so the two agree.
                            val now = System.currentTimeMillis()
                            values.put("componentname", name.flattenToString())
                            values.put("package", name.packageName)
                            values.put("installed", one)
                            values.put("count", one)
                            values.put("lastAccess", now)
                            val insert = helper.writableDatabase.insert("favorite", null, values)
                            val newRecord = AppRecord(name)
                            // SQLiteDatabase.insert returns the new row id as a Long, which is
                            // narrowed to Int for the record.
                            newRecord.id = insert.toInt()
                            newRecord.packageName = name.packageName
                            newRecord.launchCount = 1
                            newRecord.installed = 1L
                            newRecord.lastAccess = now
                            (store.records as ArrayList<AppRecord>).add(newRecord)
                        } else {
                            record.installed = 1L
                            // This is a pre-increment, so a count of 4 becomes 5 in memory and 5
                            // is written to the row, which keeps both in step.
                            val count = ++record.launchCount
                            values.put("installed", one)
                            values.put("count", count)
                            values.put("lastAccess", System.currentTimeMillis())
                            // The row is matched by its _id, passed as a string selection
                            // argument.
                            helper.writableDatabase.update("favorite", values, "_id=?", arrayOf("" + record.id))
                        }
                    } catch (e: Exception) {
                        // Database errors are only printed. The follow-up task below still runs.
                        e.printStackTrace()
                    }
                    BackgroundExecutor.execute(DispatchRunnable3(16, store))
                }
            10 ->
                FlipWidgetConfigBottomSheet.updateWidgetModel(target as FlipWidgetConfigBottomSheet, argument as LauncherModel)
            11 ->
                run {
                    // Code 11: when the provider has a package name, it reads the first column of
                    // the first row from the "icon_back_name" URI and parses it into
                    // source.iconBacks. The result is then delivered on the main thread.
                    val loader = target as IconPackLoader
                    val callback = argument as LoadCallback
                    val source = loader.source
                    val provider = source.provider as IconPackProvider
                    val iconBacks: ArrayList<*>?
                    if (provider.packageName != null) {
                        try {
                            val cursor = (source.context as Context).contentResolver
                                    .query(provider.buildUri("icon_back_name"), null, null, null, null)
                            if (cursor != null) {
                                try {
                                    // An empty cursor or a failed query leaves source.iconBacks as
                                    // it was, so the value from any earlier load, or null, is the
                                    // one delivered.
                                    if (cursor.count > 0) {
                                        cursor.moveToFirst()
                                        source.iconBacks = IconPackSource.parseList(cursor.getString(0))
                                    }
                                } finally {
                                    cursor.close()
                                }
                            }
                        } catch (e: Exception) {
                        }
                        // Reads the field back whether or not the query above succeeded.
                        iconBacks = source.iconBacks as ArrayList<*>?
                    } else {
                        iconBacks = null
                    }
                    // Posting to the main looper makes the callback run on the UI thread, with the
                    // value 5 passed to CallbackRunnable.
                    Handler(Looper.getMainLooper()).post(CallbackRunnable(loader, callback, iconBacks, 5))
                }
            12 ->
                run {
                    val activity = target as IconEditActivity
                    val ref = argument as Ref.ObjectRef<*>
                    // Code 12: if the ref's element is null, the cast to Bitmap throws before the
                    // preview is set.
                    activity.requireBinding().iconPreview.setImageBitmap(ref.element as Bitmap)
                }
            13 ->
                (target as ErrorListener).onError(argument as Exception)
            14 ->
                run {
                    // Code 14: replaces the view's theme data with the argument list, creating
                    // that list first if it is missing.
                    val view = target as IconPackView
                    val list = argument as ArrayList<*>
                    if (view.themeDataList == null) {
                        view.themeDataList = ArrayList<Any?>()
                    }
                    // Clearing and refilling keeps the same list instance, so the list view that
                    // was handed it earlier also sees the new content.
                    view.themeDataList.clear()
                    view.themeDataList.addAll(list)
                    val themeListView = view.themeListView
                    // The list view is updated only when it exists. Otherwise the data is just
                    // held on the view.
                    if (themeListView != null) {
                        themeListView.setThemeDataList(view.themeDataList as List<com.welrovan.lib.theme.beans.ThemeDataBeans>)
                        view.themeListView.setApplyThemePkg(view.applyThemePkg)
                    }
                }
            15 ->
                run {
                    // Code 15: runs the callback. On any Throwable, it first runs the
                    // "enterUserErrorState" state change with RequestTask(request, 1), then enters
                    // the error state with the cause wrapped.
                    val request = target as UrlRequestRunner
                    val callback = argument as CheckedCallback
                    try {
                        callback.runChecked()
                    } catch (e: Throwable) {
                        request.runStateChange(RequestTask(request, 1), "enterUserErrorState")
                        request.enterErrorState(UrlCallbackException("Exception received from UrlRequest.Callback", e))
                    }
                }
            16 ->
                run {
                    val name = target as String
                    val command = argument as Runnable
                    // Code 16: wraps the command in a trace section. If the command throws, the
                    // section is ended before the exception is rethrown.
                    TraceHelper.beginSection("Cronet JavaUrlRequest#executeOnExecutor $name running callback")
                    try {
                        command.run()
                    } catch (e: Throwable) {
                        try {
                            Trace.endSection()
                        } catch (e1: Throwable) {
                            // A failure in endSection is attached to the original exception as
                            // suppressed, so the command's own exception is the one that
                            // propagates.
                            e.addSuppressed(e1)
                        }
                        throw e
                    }
                    // On success the section is ended exactly once, on the same thread that began
                    // it.
                    Trace.endSection()
                }
            17 ->
                run {
                    // Code 17: refreshes every placed instance of three battery widget providers.
                    // A provider with no placed widgets gets an empty id array and its loop does
                    // nothing.
                    val context = target as Context
                    val intent = argument as Intent
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    val appWidgetIds = appWidgetManager
                            .getAppWidgetIds(ComponentName(context, BatteryWidgetProvider::class.java))
                    val batteryWidgetProvider = BatteryWidgetProvider(Objects.requireNonNull(context))
                    for (i in appWidgetIds.indices) {
                        batteryWidgetProvider.updateWidget(appWidgetIds[i], intent, context)
                    }

                    val heartWidgetIds = appWidgetManager
                            .getAppWidgetIds(ComponentName(context, BatteryWidgetProvider2::class.java))
                    // This provider's update takes only the context and the id. The intent is not
                    // passed to it.
                    val batteryWidgetProvider2 = BatteryWidgetProvider2(0)
                    batteryWidgetProvider2.context = context
                    for (i in heartWidgetIds.indices) {
                        batteryWidgetProvider2.updateHeartWidget(context, heartWidgetIds[i])
                    }

                    val widget4Ids = appWidgetManager
                            .getAppWidgetIds(ComponentName(context, BatteryWidgetProvider4::class.java))
                    val batteryWidgetProvider4 = BatteryWidgetProvider4(0)
                    batteryWidgetProvider4.context = context
                    for (i in widget4Ids.indices) {
                        batteryWidgetProvider4.updateWidget(widget4Ids[i], intent, context)
                    }
                }
            18 ->
                LauncherGuideActivity.setWallpaperBitmap(target as LauncherGuideActivity, argument as Bitmap)
            19 ->
                LevelPlayNativeAd.d(target as LevelPlayNativeAd, argument as AdInfo)
            20 ->
                Toast.makeText(target as MainActivity, "创建失败：" + (argument as Exception).message, Toast.LENGTH_LONG).show()
            21 ->
                run {
                    // Code 21: for each bitmap, it reuses a masked copy cached under
                    // CACHE_FILE_NAMES[i] in the external cache, or builds and saves one. It does
                    // this only when the file argument is non-null, and all exceptions are
                    // swallowed.
                    val effectsRenderer = target as EffectsRenderer
                    val file = argument as File?
                    try {
                        // The heart mask is decoded once per run, before the loop and before the
                        // null check.
                        val mask = BitmapFactory.decodeResource(effectsRenderer.context.resources, R.drawable.ic_picture_mask_heart)
                        if (file != null) {
                            var i = 0
                            // The loop also stops as soon as the renderer reports isStopped,
                            // leaving later bitmaps unchanged.
                            while (i < effectsRenderer.bitmaps.size && !effectsRenderer.isStopped) {
                                if (i >= 3) {
                                    // When i reaches 3, the whole run() returns, so at most
                                    // indices 0, 1 and 2 are processed.
                                    return
                                }
                                val path = effectsRenderer.context.externalCacheDir.toString() + "/" + EffectsRenderer.CACHE_FILE_NAMES[i]
                                // decodeFile returns null for a missing or unreadable file, and
                                // that triggers regeneration and saving.
                                var bitmap = BitmapFactory.decodeFile(path)
                                if (bitmap == null) {
                                    bitmap = PictureEffectSettingActivity.applyMask(effectsRenderer.bitmaps[i], mask)
                                    FileHelper.saveBitmap(bitmap, path)
                                }
                                effectsRenderer.bitmaps[i] = bitmap
                                i++
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            22 ->
                run {
                    // Code 22: reconciles the widget's app slots with the selected components. It
                    // hides slots whose saved app is no longer selected, fills free slots with
                    // newly selected apps and then refreshes the widget.
                    val clockWidgetView = target as ClockFaceHolder
                    val selectedComponents = argument as ArrayList<ComponentName>
                    val selectedAppSlots = clockWidgetView.slotRemoved
                    val context = clockWidgetView.context

                    // Slot i is stored under the preference key "app_component_(i+1)" and tracked
                    // at selectedAppSlots[i+1]; for example slot 0 uses "app_component_1".
                    // Components that were visible before this pass, so apps already on screen are
                    // not added a second time.
                    val currentAvailableComponents = ArrayList<ComponentName?>()
                    // The snapshot is taken before any slot is hidden. Only slots that are visible
                    // and have a saved component count.
                    for (slot in clockWidgetView.appIcons.indices) {
                        if (clockWidgetView.appIcons[slot].visibility == View.VISIBLE) {
                            val prefs = context.getSharedPreferences("OSClockWidget_App_Icons", Context.MODE_PRIVATE)
                            val componentStr = prefs.getString("app_component_" + (slot + 1), null)
                            if (componentStr != null) {
                                val comp = ComponentName.unflattenFromString(componentStr)
                                currentAvailableComponents.add(comp)
                            }
                        }
                    }

                    var slot = 0
                    // A saved component missing from the selection hides the slot's icon and
                    // frame, shows its add button and sets the slot's flag to true.
                    while (slot < clockWidgetView.appIcons.size) {
                        val prefs = context.getSharedPreferences("OSClockWidget_App_Icons", Context.MODE_PRIVATE)
                        val savedComponentStr = prefs.getString("app_component_" + (slot + 1), null)
                        if (savedComponentStr != null) {
                            val savedComponent = ComponentName.unflattenFromString(savedComponentStr)
                            var stillExists = false
                            for (comp in selectedComponents) {
                                if (comp == savedComponent) {
                                    stillExists = true
                                    break
                                }
                            }
                            if (!stillExists) {
                                val ai = slot + 1
                                clockWidgetView.appIcons[slot].visibility = View.GONE
                                clockWidgetView.iconFrames[slot].visibility = View.GONE
                                clockWidgetView.addButtons[slot].visibility = View.VISIBLE
                                selectedAppSlots[ai] = true
                            }
                        }
                        slot++
                    }

                    // newApps holds selected components that were not visible before this pass.
                    // For example, if A and B are visible and B and C are selected, it becomes
                    // [C].
                    val newApps = ArrayList<ComponentName>()
                    for (index in selectedComponents.indices) {
                        val component2 = selectedComponents[index]
                        if (!currentAvailableComponents.contains(component2)) {
                            newApps.add(component2)
                        }
                    }

                    // This runs after the hiding pass, so it only examines slots that stayed
                    // visible.
                    val emptySlots = ArrayList<Int>()
                    var slotIndex = 0
                    while (slotIndex < clockWidgetView.appIcons.size) {
                        if (clockWidgetView.appIcons[slotIndex].visibility == View.VISIBLE) {
                            val prefs = context.getSharedPreferences("OSClockWidget_App_Icons", Context.MODE_PRIVATE)
                            val componentStr = prefs.getString("app_component_" + (slotIndex + 1), null)
                            if (componentStr != null) {
                                val comp = ComponentName.unflattenFromString(componentStr)
                                if (!selectedComponents.contains(comp)) {
                                    emptySlots.add(slotIndex)
                                }
                            }
                        }
                        slotIndex++
                    }

                    // Collects the indexes of slots whose add button is visible, including slots
                    // just hidden above, in ascending order.
                    val usedSlotIndices = ArrayList<Int>()
                    for (k in clockWidgetView.addButtons.indices) {
                        if (clockWidgetView.addButtons[k].visibility == View.VISIBLE) {
                            usedSlotIndices.add(k)
                        }
                    }

                    // idx walks newApps, and it advances only when an app is found in
                    // AppEntry.allApps and bound to a slot.
                    var idx = 0
                    for (k in usedSlotIndices) {
                        if (idx < newApps.size) {
                            val component3 = newApps[idx]
                            var info: AppEntry? = null
                            for (vinfo in AppEntry.allApps) {
                                if (vinfo.component == component3) {
                                    info = vinfo
                                    break
                                }
                            }
                            if (info != null) {
                                // If no icon bitmap is produced, the slot is still shown and
                                // bound, keeping whatever image it had.
                                val iconBitmap = IconUtils.createIconBitmap(R.dimen.dp_12, context, info.icon)
                                if (iconBitmap != null) {
                                    clockWidgetView.appIcons[k].setImageBitmap(iconBitmap)
                                }
                                clockWidgetView.appIcons[k].visibility = View.VISIBLE
                                clockWidgetView.iconFrames[k].visibility = View.VISIBLE
                                clockWidgetView.addButtons[k].visibility = View.GONE
                                // Setting the flag to false marks the slot as occupied, the
                                // reverse of the hiding pass.
                                selectedAppSlots[k + 1] = false
                                clockWidgetView.bindApp(k, info)
                                idx++
                            }
                        }
                    }

                    // Leftover new apps then go to the collected slots, continuing from the same
                    // idx.
                    for (k2 in emptySlots) {
                        if (idx < newApps.size) {
                            val component4 = newApps[idx]
                            var info2: AppEntry? = null
                            for (vinfo in AppEntry.allApps) {
                                if (vinfo.component == component4) {
                                    info2 = vinfo
                                    break
                                }
                            }
                            if (info2 != null) {
                                val iconBitmap4 = IconUtils.createIconBitmap(R.dimen.dp_12, context, info2.icon)
                                if (iconBitmap4 != null) {
                                    clockWidgetView.appIcons[k2].setImageBitmap(iconBitmap4)
                                }
                                clockWidgetView.appIcons[k2].visibility = View.VISIBLE
                                clockWidgetView.iconFrames[k2].visibility = View.VISIBLE
                                clockWidgetView.addButtons[k2].visibility = View.GONE
                                selectedAppSlots[k2 + 1] = false
                                clockWidgetView.bindApp(k2, info2)
                                idx++
                            }
                        }
                    }

                    // Runs once, after all slot changes are made.
                    clockWidgetView.refreshWidget()
                }
            23 ->
                run {
                    val activity: Activity = target as PictureEffectSettingActivity
                    val dialog = argument as Dialog
                    // Code 23: dismisses the dialog only while the activity is alive, and ignores
                    // any exception from dismiss.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        try {
                            dialog.dismiss()
                        } catch (e: Exception) {
                        }
                    }
                }
            24 ->
                run {
                    val view = target as ScrimView
                    ScrimView.setupBlurDrawable(argument as Context, view)
                }
            25 ->
                run {
                    // Code 25: removes the operation from both b and c of the controller.
                    val controller = target as m0
                    val operation = argument as l0
                    controller.b.remove(operation)
                    controller.c.remove(operation)
                }
            26 ->
                run {
                    val view = target as ThemeInstalledView
                    val list = argument as ArrayList<*>
                    // Code 26: rebuilds the list with the internal entries first and the
                    // argument's entries after them. For example, internal [X] and argument [Y, Z]
                    // give [X, Y, Z].
                    val mThemeDataList = view.mThemeDataList
                    mThemeDataList.clear()
                    mThemeDataList.addAll(view.mInternalThemeDataList)
                    mThemeDataList.addAll(list)
                    view.updateListView()
                }
            27 ->
                run {
                    val runnable = target as Runnable
                    val notifier = argument as FinishNotifier
                    try {
                        // Code 27: the notifier runs in finally, so it fires even when the
                        // runnable throws, and that exception still propagates afterwards.
                        runnable.run()
                    } finally {
                        notifier.notifyFinished()
                    }
                }
            28 ->
                // Copies the wallpaper stream into the app's image cache.
                run {
                    val context = target as Context
                    val inputStream = argument as InputStream
                    try {
                        // getDir creates the directory, private to the app, if missing.
                        val imageDir = ContextWrapper(context).getDir("image", Context.MODE_PRIVATE)
                        // Uses one fixed file name, so each copy replaces the previous cache.
                        val file = File(imageDir, "wallpaper_cache")
                        run copy@{
                            try {
                                // This return leaves run() entirely, while return@copy below only
                                // leaves the copy block and continues to the reset.
                                if (!imageDir.exists() && !imageDir.mkdirs()) {
                                    Log.e("qp2", "创建缓存目录失败：" + imageDir.absolutePath)
                                    return
                                }
                                if (file.exists()) {
                                    // An existing file is deleted and recreated, so no bytes from
                                    // an older, longer copy remain.
                                    FileHelper.delete(file)
                                }
                                file.createNewFile()
                            } catch (e: IOException) {
                                Log.e("qp2", "保存壁纸缓存失败", e)
                                return@copy
                            }

                            val output = try {
                                FileOutputStream(file)
                            } catch (e: Exception) {
                                return@copy
                            }
                            // Stored in dir so the stream is closed after the copy block,
                            // whichever way that block ends.
                            dir = output
                            try {
                                val tempData = ByteArray(4096)
                                var bytesRead: Int
                                while (true) {
                                    // Copies in 4 KB chunks until read returns -1.
                                    bytesRead = inputStream.read(tempData)
                                    if (bytesRead == -1) break
                                    output.write(tempData, 0, bytesRead)
                                }
                                output.flush()
                                val path = file.absolutePath
                            } catch (e: Exception) {
                            }
                        }
                        // Rewinds the stream for its next reader. For a stream without mark
                        // support, reset throws, and the catch below swallows it.
                        inputStream.reset()
                    } catch (e: Throwable) {
                    }
                    // The stream is closed last, and a failure to close is ignored.
                    if (dir != null) {
                        try {
                            dir!!.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            else ->
                run {
                    val workspace = target as Workspace
                    val list = argument as ArrayList<*>
                    val mLauncher: Context = workspace.mLauncher
                    // Else branch: for each item in the list, writes its screen and cell position
                    // to that item's favorites row, selected by the item id. An empty list makes
                    // no writes.
                    if (list.size > 0) {
                        val contentResolver = mLauncher.contentResolver
                        for (i in list.indices) {
                            val info = list[i] as ItemInfo
                            val contentUri = Favorites.getContentUri(info.id)
                            val values = ContentValues()
                            values.put("screen", info.screenId)
                            values.put("cellX", info.cellX)
                            values.put("cellY", info.cellY)
                            contentResolver.update(contentUri, values, null, null)
                        }
                    }
                }
        }
    }
}
