/*
 * Places a widget described by a WidgetApplyInfo on the launcher workspace. Both applyWidget entry
 * points snapshot the widget views on every page into a map keyed by screen id and cell. They pass
 * that map to doApplyLogic on a background dispatcher and then hand its ApplyResult to
 * addWidgetToScreen on the main thread. doApplyLogic first looks for a widget to replace: the
 * single-use pinnedReplaceTarget, then, under strict ownership, the recorded slot or a widget of
 * the same stored category. Failing that it takes the first vacant cell on any page, then a new
 * screen. The widget_cfg_pref_name preferences are shared state: one overload writes slot and
 * category records that later placements read back.
 */
package com.mi.launcher

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.welrovan.lib.theme.widget.model.WidgetApplyInfo
import com.mi.launcher.compat.UserManagerCompat
import com.mi.launcher.widget.KKBuiltinDefinition
import com.mi.launcher.widget.custom.WidgetCategory
import com.mi.launcher.widget.custom.`WidgetCategory$Companion`
import com.mi.launcher.widget.custom.WidgetCategoryMapping
import com.mi.launcher.widget.custom.WidgetConfigUtils
import com.mi.launcher.widget.custom.`WidgetConfigUtils$AppliedWidgetSlot`
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import unnamed.Analytics
import unnamed.DynamicHolder
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import unnamed.EventTracker
import unnamed.LogUtils
import unnamed.Logger

/**
 * Applies a widget described by a [WidgetApplyInfo] to the workspace.
 *
 * [applyWidget] resolves the widget's definition and span, then in a coroutine:
 * 1. Replaces the widget already applied for the same theme, the pinned replace target,
 *    or (in strict mode) a widget of the same category
 * 2. Otherwise finds a vacant cell, creating a new screen if none is free
 * 3. Creates the LauncherAppWidgetInfo and persists it to the DB
 * 4. Adds the widget view to the workspace
 *
 * 负责小组件的应用流程：读取 snapshot、计算放置结果、添加到桌面并记录应用状态。
 */
class WidgetApplier @JvmOverloads constructor(private val launcher: Launcher) {

    /**
     * Entry point that passes strict ownership as false, so only a pinned target can lead to
     * replacement. It returns at once when the workspace or the request is null. Unlike the
     * overload below, it does not write the applied-slot or func-category preferences after
     * placement; only addWidgetToScreen's per-item records are written.
     */
    @JvmOverloads
    fun applyWidget(info: WidgetApplyInfo?) {
        Analytics.holder.setTagForAll("WidgetApply")
        DynamicHolder.debug()
        val workspace = launcher.mWorkspace
            if (workspace == null || info == null) return

            // 1. Resolve KKBuiltinDefinition
            val definition = UserManagerCompat.resolve(launcher, info.widgetName, info.widgetType)
            val spanX: Int
            val spanY: Int
            if (definition != null) {
                spanX = definition.spanX
                spanY = definition.spanY
                Analytics.holder.setTagForAll("WidgetApply")
                DynamicHolder.debug(info.widgetName, info.widgetType, definition.appWidgetId, definition.spanX, definition.spanY, definition.isCompose)
            } else {
                // Without a resolved definition, each missing request span gets its own default.
                // For example, spanX null and spanY 3 gives a 4x3 widget.
                spanX = info.spanX ?: 4
                spanY = info.spanY ?: 2
                Analytics.holder.setTagForAll("WidgetApply")
                DynamicHolder.debug(info.widgetName, info.widgetType, spanX, spanY)
            }

            val widgetType = info.widgetType
            val widgetName = info.widgetName

            // Only the first page is checked for existence. When the workspace has no child at
            // index 0, the request ends with the no-space toast before any coroutine starts.
            val liveScreenCount = workspace.getChildAt(0)
            if (liveScreenCount == null) {
                // Workspace is empty — no screen to catch the widget.
                launcher.runOnUiThread(Runnable { showNoSpaceToast() })
                return
            }

        // Runs in the activity's lifecycleScope, whose default dispatcher is the main thread. The
        // snapshot loop therefore reads views on the UI thread before placement moves to
        // Dispatchers.Default.
        launcher.lifecycleScope.launch {
            // Snapshot the widgets on the workspace pages, keyed by screen and cell
            val existingWidgetMap = HashMap<Long, WidgetChildSnapshot>()
            for (page in 0 until workspace.pageCount) {
                val cellLayout = workspace.getChildAt(page) as? CellLayout ?: continue
                val container = cellLayout.shortcutsAndWidgets
                for (index in 0 until container.childCount) {
                    val child = container.getChildAt(index)
                    // Only views tagged with a LauncherAppWidgetInfo are captured; other items on
                    // the page are skipped.
                    val itemInfo = child.tag as? LauncherAppWidgetInfo ?: continue
                    // Packs screenId into the upper 32 bits, cellX into bits 16 to 31 and cellY
                    // into bits 0 to 15. For example, screen 3, cell 2,1 gives 0x0000000300020001.
                    // doApplyLogic rebuilds the same key from the recorded slot, so the formulas
                    // must stay identical. Here screenId comes from the item, while the overload
                    // below uses the page's id.
                    val key = itemInfo.screenId.shl(32) or itemInfo.cellX.shl(16).toLong().and(0xFFFF0000L) or itemInfo.cellY.toLong().and(0xFFFFL)
                    existingWidgetMap[key] = WidgetChildSnapshot(itemInfo, child, cellLayout)
                }
            }
            // Placement and DB work run off the main thread
            val result = withContext(Dispatchers.Default) {
                // Null type or name are passed on as empty strings and end up in the preference
                // keys that way.
                doApplyLogic(
                    info, launcher, workspace, existingWidgetMap,
                    spanX, spanY, widgetType.orEmpty(), widgetName.orEmpty(),
                    definition, false
                )
            } ?: return@launch // null = no space, already reported
            // After withContext the coroutine is back on the main dispatcher, so view creation and
            // addInScreen run on the UI thread.
            addWidgetToScreen(result, workspace)
        }
    }

    /**
     * Overload with a caller-supplied context, spans and definition; replaceSameType turns on
     * strict ownership in doApplyLogic. After the view is attached, it records the slot and
     * category that later strict-ownership placements look up.
     */
    fun applyWidget(
        context: Context,
        info: WidgetApplyInfo,
        mWorkspace: Workspace,
        spanX: Int,
        spanY: Int,
        widgetType: String,
        widgetName: String,
        resolvedDef: KKBuiltinDefinition?,
        replaceSameType: Boolean
    ) {
        // A fresh Main scope is used, so this job is not tied to the launcher's lifecycle and is
        // not cancelled with it.
        CoroutineScope(Dispatchers.Main).launch {
            val childSnapshot = withContext(Dispatchers.Main) {
                val result = mutableMapOf<Long, WidgetChildSnapshot>()
                try {
                    for (i in 0 until mWorkspace.pageCount) {
                        val page = mWorkspace.getChildAt(i) as? CellLayout ?: continue
                        val pageId = mWorkspace.getIdForScreen(page)
                        // The page's first child is taken as the container of item views; a page
                        // whose first child is not a ViewGroup is skipped.
                        val container = page.getChildAt(0) as? ViewGroup ?: continue
                        for (index in 0 until container.childCount) {
                            val child = container.getChildAt(index) ?: continue
                            val itemInfo = child.tag as? ItemInfo ?: continue
                            // Any ItemInfo is kept as long as its view is one of the two widget
                            // host view types. doApplyLogic later checks for LauncherAppWidgetInfo
                            // and itemType where that matters.
                            if (child !is LauncherAppWidgetHostView && child !is LauncherKKWidgetHostView) continue
                            // 页面 id 占高 32 位，cellX 与 cellY 各占低 32 位中的 16 位
                            val key = (pageId shl 32) or ((itemInfo.cellX.toLong() shl 16) and 0xFFFF0000L) or (itemInfo.cellY.toLong() and 0xFFFFL)
                            // A later view with the same key overwrites an earlier one, so only
                            // one widget per screen and origin cell is kept.
                            result[key] = WidgetChildSnapshot(itemInfo, child, page)
                        }
                    }
                    result
                } catch (e: Exception) {
                    // A failure partway through returns whatever was collected, so placement goes
                    // on with a partial snapshot rather than stopping.
                    Logger.tag("WidgetApplier")
                    LogUtils.logSnapshotError()
                    result
                }
            }

            // A null result means no cell and no new screen could be obtained and the toast was
            // already posted, so nothing is recorded.
            val result = withContext(Dispatchers.IO) {
                doApplyLogic(
                    info, context, mWorkspace, childSnapshot, spanX, spanY,
                    widgetType, widgetName, resolvedDef, replaceSameType
                )
            } ?: return@launch

            val placed = withContext(Dispatchers.Main) {
                addWidgetToScreen(result, mWorkspace)
                // Placement counts as done only if the item's view got a parent. A null host view
                // or a failed addInScreen yields false and skips all recording below.
                result.item.customView?.parent != null
            }
            if (!placed) return@launch

            withContext(Dispatchers.IO) {
                val cellX = result.cellX
                val cellY = result.cellY
                val screenId = result.screenId
                val itemId = result.itemId
                // This is the record doApplyLogic reads in Step A. For example, type clock and
                // name big at screen 7, cell 0,2, item 42 stores widget_applied_clock_big =
                // 7|0|2|42.
                val prefKey = "widget_applied_${widgetType}_$widgetName"
                val prefValue = "$screenId|$cellX|$cellY|$itemId"
                // commit blocks until the write finishes; this block runs on IO, so the main
                // thread is not held.
                context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
                    .edit()
                    .putString(prefKey, prefValue)
                    .commit()
                // Stores the lowercase category name per item id. The strict-ownership scan in
                // doApplyLogic parses it back to match widgets, and the replace path removes it
                // for the old item.
                val newCat: WidgetCategory? = result.incomingCategory
                if (newCat != null) {
                    try {
                        context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
                            .edit()
                            .putString("pref_widget_func_category_${result.itemId}", newCat.name.lowercase())
                            .commit()
                    } catch (e: Exception) {
                        Logger.tag("WidgetApplier")
                        LogUtils.logErrorFor(result.itemId)
                    }
                }
                try {
                    // A tracking failure is logged and does not undo the placement.
                    EventTracker.track(widgetName, "WIDGET_APPLY_SUC")
                } catch (e: Exception) {
                    Logger.tag("WidgetApplier")
                    LogUtils.logError()
                }
            }
        }
    }

    /**
     * Decides where the widget goes and persists it. Returns null when no cell
     * and no new screen could be obtained.
     */
    private suspend fun doApplyLogic(
        info: WidgetApplyInfo?,
        context: Context,
        workspace: Workspace,
        existingWidgetMap: Map<Long, WidgetChildSnapshot>,
        spanX: Int,
        spanY: Int,
        widgetType: String,
        widgetName: String,
        definition: KKBuiltinDefinition?,
        strictThemeOwnership: Boolean
    ): ApplyResult? {
        // Step A: slot recorded for this widgetType + widgetName ("screenId|a|b|c")
        val appliedValue = context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
            .getString("widget_applied_${widgetType}_$widgetName", null)
        // A malformed record, such as three fields or a non-numeric part, yields no slot instead
        // of an error.
        val applied: `WidgetConfigUtils$AppliedWidgetSlot`? = if (appliedValue != null) {
            val parts = appliedValue.split("|")
            if (parts.size == 4) {
                try {
                    val screenId = parts[0].toLong()
                    // parts[0] is the screen id and is passed last; the other three go in stored
                    // order.
                    `WidgetConfigUtils$AppliedWidgetSlot`(parts[1].toInt(), parts[2].toInt(), parts[3].toInt(), screenId)
                } catch (e: NumberFormatException) {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        var appliedExisting: WidgetChildSnapshot? = null
        if (applied != null) {
            // Uses the same key packing as the snapshots, so a hit means a widget still sits at
            // the recorded screen and cell.
            val key = applied.screenId.shl(32) or applied.cellX.shl(16).toLong().and(0xFFFF0000L) or applied.cellY.toLong().and(0xFFFFL)
            appliedExisting = existingWidgetMap[key]
            if (appliedExisting != null) {
                Analytics.holder.setTagForAll("WidgetApplier")
                DynamicHolder.debug(widgetType, widgetName)
            } else {
                // A record whose position holds no widget is stale and is cleared.
                UserManagerCompat.clearAppliedWidgetSlot(context, widgetType, widgetName)
            }
        }

        // Category comes from the request's category string, then a mapping by widget name, then
        // substrings of the lowercased type, tested as weather, calendar, clock, photo or frame.
        // Anything else defaults to CLOCK. For example, type weather_clock resolves to WEATHER
        // because weather is tested first, and a null type gives CLOCK.
        val widgetCategory = info?.let { `WidgetCategory$Companion`.parse(it.category) }
            ?: info?.let { WidgetCategoryMapping.mappingOf(it.widgetName) }
            ?: when (val type = info?.widgetType?.lowercase(Locale.ROOT)) {
                null -> WidgetCategory.CLOCK
                else -> if (type.contains("weather")) WidgetCategory.WEATHER
                else if (type.contains("calendar")) WidgetCategory.CALENDAR
                else if (type.contains("clock")) WidgetCategory.CLOCK
                else if (type.contains("photo") || type.contains("frame")) WidgetCategory.PHOTO
                else WidgetCategory.CLOCK
            }
        Analytics.holder.setTagForAll("WidgetApply")
        widgetCategory.toString()
        DynamicHolder.debug()

        // Step B: the pinned replace target takes priority. It is matched by widget object
        // (itemId), not by category — a layout may contain several widgets of the same category.
        var overlapSnapshot: WidgetChildSnapshot? = null
        // The volatile field is read once into a local and cleared before matching, so a target
        // that matches nothing is still discarded.
        val pinned = pinnedReplaceTarget
        if (pinned != null) {
            // Consume immediately (single-use)
            pinnedReplaceTarget = null
            // Matches by item id across all snapshot entries, whatever their position. An id not
            // found leaves overlapSnapshot null.
            overlapSnapshot = existingWidgetMap.values.firstOrNull {
                it.itemInfo.id == pinned.itemId.toLong()
            }
            // A match is kept only if it is a LauncherAppWidgetInfo with itemType 4 or 5.
            // Otherwise it is dropped and placement continues as if nothing was pinned.
            val lai = overlapSnapshot?.itemInfo
            if (overlapSnapshot != null && lai is LauncherAppWidgetInfo &&
                (lai.itemType == 4 || lai.itemType == 5)) {
                Analytics.holder.setTagForAll("WidgetApplier")
                DynamicHolder.debug(pinned.itemId, pinned.screenId, pinned.cellX, pinned.cellY)
            } else {
                overlapSnapshot = null
                Analytics.holder.setTagForAll("WidgetApplier")
                DynamicHolder.debug(pinned.itemId)
            }
        }
        if (overlapSnapshot != null) {
            // Replace flow: pinned target given, use it for overlap detection
        } else if (strictThemeOwnership) {
            // Fallback: reuse the widget recorded for this theme, else scan widgets of
            // type 4/5 whose stored category matches this one.
            if (appliedExisting != null) {
                val itemInfo = appliedExisting.itemInfo
                // The recorded widget is reused only for those item types; any other kind also
                // clears the record.
                if (itemInfo is LauncherAppWidgetInfo && (itemInfo.itemType == 4 || itemInfo.itemType == 5)) {
                    overlapSnapshot = appliedExisting
                } else {
                    Analytics.holder.setTagForAll("WidgetApplier")
                    DynamicHolder.debug((itemInfo as? LauncherAppWidgetInfo)?.itemType ?: -1)
                    UserManagerCompat.clearAppliedWidgetSlot(context, widgetType, widgetName)
                }
            }
            if (overlapSnapshot == null) {
                // This scan runs only when strict ownership is on, which the code here passes from
                // the context-taking overload. That overload builds its map with mutableMapOf,
                // which keeps insertion order, so the first matching widget in page order is
                // chosen. The loop variable shadows the info parameter.
                for (info in existingWidgetMap.values) {
                    val lai = info.itemInfo as? LauncherAppWidgetInfo ?: continue
                    if (lai.itemType != 4 && lai.itemType != 5) continue
                    val storedCategory = context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
                        .getString("pref_widget_func_category_" + lai.id.toInt(), null)
                    // A missing or unparseable stored category counts as CLOCK, so such widgets
                    // match an incoming CLOCK widget.
                    val existingCategory = `WidgetCategory$Companion`.parse(storedCategory) ?: WidgetCategory.CLOCK
                    if (existingCategory == widgetCategory) {
                        overlapSnapshot = info
                        break
                    }
                }
            }
        } else {
            Analytics.holder.setTagForAll("WidgetApplier")
            DynamicHolder.debug()
        }

        // ── Determine screen + cell ──
        var finalScreenId = -1L
        var finalCellX = 0
        var finalCellY = 0
        var finalWasNewScreen = false
        // foundCell is set only by the replace path. The page scan below marks success through
        // ownerPage, which is what the new-screen check tests.
        var foundCell = false

        // Page that will receive the widget; null when no cell was found yet.
        var ownerPage: CellLayout? = null

        if (overlapSnapshot != null) {
            Analytics.holder.setTagForAll("WidgetApply")
            DynamicHolder.debug()
            val li = overlapSnapshot.itemInfo
            val hostView = overlapSnapshot.hostView
            val page = overlapSnapshot.ownerPage
            ownerPage = page

            val appWidgetId = (li as? LauncherAppWidgetInfo)?.appWidgetId ?: -1
            Analytics.holder.setTagForAll("WidgetApplier")
            DynamicHolder.debug(li.screenId, li.cellX, li.cellY, appWidgetId)
            val oldItemId = li.id.toInt()

            // The old widget's category record and DB row are removed before the new cell is
            // chosen. Failures are logged and ignored, so placement goes on even if the old row
            // remains.
            try {
                context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit()
                    .remove("pref_widget_func_category_$oldItemId").commit()
            } catch (e: Exception) { Analytics.holder.setTagForAll("WidgetApplier"); DynamicHolder.error(oldItemId) }
            try { LauncherModel.deleteItemFromDatabase(context, li) } catch (e: Exception) { Analytics.holder.setTagForAll("WidgetApplier"); DynamicHolder.error() }
            // Remove the replaced view on the main thread
            withContext(Dispatchers.Main) {
                // removeView must run on the main thread, and it completes before the vacancy
                // search below.
                page.removeView(hostView)
            }

            // Example: an old 2x2 widget at cellX 2 on a 4-column page with a new 2x2 gives 2+2 =
            // 4 <= 4, so the old cell is reused. A new 3x2 has different spans and goes to the
            // vacancy search.
            val oldCellFitsWidget = li.spanX == spanX && li.spanY == spanY
            val oldCellFitsInGrid = li.cellX + spanX <= page.countX
                      && li.cellY + spanY <= page.countY

            if (oldCellFitsWidget && oldCellFitsInGrid) {
                finalScreenId = li.screenId
                finalCellX = li.cellX
                finalCellY = li.cellY
                foundCell = true
            } else {
                var reuseOldCell = false
                try {
                    val coords = IntArray(2)
                    // On success getVacantCell fills coords with the top-left cell of a free area
                    // on the same page.
                    if (page.getVacantCell(spanX, spanY, coords)) {
                        finalCellX = coords[0]
                        finalCellY = coords[1]
                        finalScreenId = li.screenId
                        foundCell = true
                        reuseOldCell = true
                        // Widget stays on the same screen, just needs a new cell
                        Analytics.holder.setTagForAll("WidgetApplier")
                        DynamicHolder.debug(coords[0], coords[1])
                    } else {
                        // Clearing ownerPage sends placement to the all-pages scan and, if that
                        // fails, to a new screen.
                        ownerPage = null
                    }
                } catch (e: Exception) {
                    if (!reuseOldCell) ownerPage = null
                    Analytics.holder.setTagForAll("WidgetApplier")
                    DynamicHolder.error()
                }
                if (!reuseOldCell) {
                    // No space on the same screen → scan other pages or add a new screen
                    Analytics.holder.setTagForAll("WidgetApplier")
                    DynamicHolder.debug(li.spanX, li.spanY, spanX, spanY)
                }
            }
        }

        // Fallthrough: scan for a vacant cell on all workspace pages
        if (!foundCell) {
            val coords = IntArray(2)
            // Pages are scanned in index order and the first with room wins. coords is shared
            // across calls and read only on success.
            for (screen in 0 until workspace.pageCount) {
                val screenLayout = workspace.getChildAt(screen) as? CellLayout
                if (screenLayout != null && screenLayout.getVacantCell(spanX, spanY, coords)) {
                    finalScreenId = workspace.getIdForScreen(screenLayout)
                    finalCellX = coords[0]
                    finalCellY = coords[1]
                    ownerPage = screenLayout
                    break
                }
            }
        }

        // Still nothing? Create a new screen
        if (ownerPage == null) {
            data class NewPageResult(val page: CellLayout?, val screenId: Long, val ok: Boolean)
            val result = try {
                /**
                 * addExtraEmptyScreenSync gets 2 seconds. A timeout throws
                 * TimeoutCancellationException, which the catch handles like any other failure.
                 */
                withTimeout(2.toDuration(DurationUnit.SECONDS)) {
                    val newPageId = workspace.addExtraEmptyScreenSync()
                    NewPageResult(workspace.getScreenWithId(newPageId), newPageId, true)
                }
            } catch (e: Exception) { Analytics.holder.setTagForAll("WidgetApplier"); DynamicHolder.error(); NewPageResult(null, -1L, false) }

            // The toast is posted to the UI thread, and null tells both callers to stop without
            // touching the view tree.
            if (!result.ok) {
                Analytics.holder.setTagForAll("WidgetApplier")
                DynamicHolder.debug(spanX, spanY)
                launcher.runOnUiThread(Runnable { showNoSpaceToast() })
                return null
            }

            finalScreenId = result.screenId
            // The widget is placed at the new screen's cell 0,0, and finalWasNewScreen later makes
            // addWidgetToScreen scroll to it.
            finalCellX = 0
            finalCellY = 0
            finalWasNewScreen = true
            Analytics.holder.setTagForAll("WidgetApplier")
            DynamicHolder.debug(finalScreenId, spanX, spanY)
        }

        // Step 5a: Create LauncherAppWidgetInfo and persist to DB
        val resolvedAppWidgetId = definition?.appWidgetId ?: 8108
        // The fallback id applies only when no definition was resolved; the minimum spans then
        // default to 2 each.
        val launcherInfo = LauncherAppWidgetInfo(resolvedAppWidgetId, 5)
        launcherInfo.spanX = spanX
        launcherInfo.spanY = spanY
        launcherInfo.minSpanX = definition?.minSpanX ?: 2
        launcherInfo.minSpanY = definition?.minSpanY ?: 2
        launcherInfo.title = widgetName

        // Read back from the item, so whatever the constructor stores is what the result carries.
        val appWidgetId = launcherInfo.appWidgetId

        // Resolve renderTag: compose widgets use their own renderTag when set;
        // everything else falls back to the widget name
        var renderTag = widgetName
        // Example: a compose definition with renderTag tagA gives tagA. A non-compose definition,
        // or a null renderTag, gives widgetName.
        if (definition != null) {
            val composeDef = if (definition.isCompose) definition else null
            renderTag = composeDef?.renderTag ?: widgetName
        }

        // Persists the item on the desktop container at the chosen screen and cell.
        LauncherModel.addItemToDatabase(context, launcherInfo, LauncherSettings.Favorites.CONTAINER_DESKTOP.toLong(), finalScreenId, finalCellX, finalCellY)
        // Read after addItemToDatabase, so it reflects the id that call leaves on the item. This
        // id keys every per-item preference written later.
        val newItemId = launcherInfo.id.toInt()

        return ApplyResult(
            launcherInfo, appWidgetId, newItemId,
            finalCellX, finalCellY, finalScreenId,
            spanX, spanY,
            renderTag, widgetType,
            finalWasNewScreen, widgetCategory
        )
    }

    /**
     * Called on the main thread by both entry points. Any failure is caught and logged, so callers
     * can only learn of success by checking whether the item's view got a parent.
     */
    private fun addWidgetToScreen(result: ApplyResult, workspace: Workspace) {
            try {
                // Save category and type using the Launcher context
                launcher.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit()
                    .putString("pref_widget_category_" + result.itemId, result.widgetType).commit()
                // For item 42, the first write stores widgetType under pref_widget_category_42.
                // This one stores the render tag under pref_widget_type42, with no separator
                // before the id.
                launcher.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit()
                    .putString("pref_widget_type" + result.itemId, result.capturedCustomTag).commit()

                // Create the widget view
                val hostView = LauncherKKWidgetHost.createView(result.appWidgetId, result.itemId.toLong(), launcher)
                // Without a view, the DB row from doApplyLogic is deleted and the per-item
                // preferences above stay. On a replacement the old widget is already gone, so the
                // cell ends up empty.
                if (hostView == null) {
                    // Clean up DB row on failure
                    Analytics.holder.setTagForAll("WidgetApplier")
                    DynamicHolder.warn()
                    try {
                        LauncherModel.deleteItemFromDatabase(launcher, result.item)
                    } catch (e: Exception) { Analytics.holder.setTagForAll("WidgetApplier"); DynamicHolder.error() }
                    return
                }

                // Bind view to info
                result.item.customView = hostView
                hostView.tag = result.item
                hostView.setVisibility(View.VISIBLE)

                try {
                    // Failures in the size notification are ignored, and the view is still added.
                    result.item.notifyWidgetSizeChanged(launcher)
                } catch (e: Exception) { }

                // Add widget to screen
                workspace.addInScreen(
                    hostView, LauncherSettings.Favorites.CONTAINER_DESKTOP.toLong(),
                    result.screenId, result.cellX, result.cellY,
                    result.spanX, result.spanY,
                    false, false
                )

                // Scroll to the screen with the new widget if requested
                if (result.shouldScrollToNewPage) {
                    // Scrolls only when a new screen was created; a negative index means the
                    // screen id was not found, and the page stays put.
                    try {
                        val pageIndex = workspace.getPageIndexForScreenId(result.screenId)
                        if (pageIndex >= 0) {
                            workspace.setCurrentPage(pageIndex)
                        }
                    } catch (e: Exception) { Analytics.holder.setTagForAll("WidgetApplier"); DynamicHolder.error() }
                }
            } catch (e: Exception) {
                Analytics.holder.setTagForAll("WidgetApplier")
                DynamicHolder.error()
            }
    }

    /**
     * Any failure while showing the toast is swallowed.
     */
    private fun showNoSpaceToast() {
        try {
            Toast.makeText(launcher, "No space for this widget", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // Ignore toast failures
        }
    }

    /**
     * Companion members are process-wide, so pinnedReplaceTarget is shared by every WidgetApplier
     * instance.
     */
    companion object {
        /**
         * Target for the replace flow: [doApplyLogic] uses its item id to pick the
         * widget to replace.
         */
        data class PinnedReplaceTarget(
            val itemId: Int,
            val screenId: Long,
            val cellX: Int,
            val cellY: Int,
            val spanX: Int,
            val spanY: Int
        )

        /** Single-use: cleared by [doApplyLogic] once read. */
        @Volatile
        @JvmField
        var pinnedReplaceTarget: PinnedReplaceTarget? = null

        /** Shows the applier's "no space" toast (called from a posted task). */
        @JvmStatic
        fun showNoSpaceToast(applier: WidgetApplier) {
            applier.showNoSpaceToast()
        }
    }

    /** Result of [doApplyLogic]: the persisted item and where it was placed. */
    data class ApplyResult(
        val item: LauncherAppWidgetInfo,
        val appWidgetId: Int,
        val itemId: Int,
        val cellX: Int,
        val cellY: Int,
        val screenId: Long,
        val spanX: Int,
        val spanY: Int,
        val capturedCustomTag: String,
        val widgetType: String,
        val shouldScrollToNewPage: Boolean,
        val incomingCategory: WidgetCategory
    )

    /**
     * One captured widget view: its item, the view removed when it is replaced, and its page,
     * which becomes the page searched first for the new widget.
     */
    data class WidgetChildSnapshot(
        val itemInfo: ItemInfo,
        val hostView: View,
        val ownerPage: CellLayout
    )

}
