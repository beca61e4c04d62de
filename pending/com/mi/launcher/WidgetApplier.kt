package com.mi.launcher

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.welrovan.lib.theme.widget.model.WidgetApplyInfo
import com.mi.launcher.widget.KKBuiltinDefinition
import com.mi.launcher.widget.custom.WidgetCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.EventTracker
import unnamed.LogUtils
import unnamed.Logger

/**
 * 负责小组件的应用流程：读取 snapshot、计算放置结果、添加到桌面并记录应用状态。
 */
class WidgetApplier {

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
        CoroutineScope(Dispatchers.Main).launch {
            // The view tree is read on the main thread, and the later IO step gets this map
            // instead of walking the views itself.
            val childSnapshot = withContext(Dispatchers.Main) {
                val result = mutableMapOf<Long, WidgetChildSnapshot>()
                try {
                    for (i in 0 until mWorkspace.pageCount) {
                        val page = mWorkspace.getChildAt(i) as? CellLayout ?: continue
                        val pageId = mWorkspace.getIdForScreen(page)
                        val container = page.getChildAt(0) as? ViewGroup ?: continue
                        for (index in 0 until container.childCount) {
                            val child = container.getChildAt(index) ?: continue
                            val itemInfo = child.tag as? ItemInfo ?: continue
                            // Only widget host views are recorded, so other items on the page are
                            // skipped.
                            if (child !is LauncherAppWidgetHostView && child !is LauncherKKWidgetHostView) continue
                            // 页面 id 占高 32 位，cellX 与 cellY 各占低 32 位中的 16 位
                            val key = (pageId shl 32) or ((itemInfo.cellX.toLong() shl 16) and 0xFFFF0000L) or (itemInfo.cellY.toLong() and 0xFFFFL)
                            // Two widgets on the same page and cell give the same key, so the
                            // later child overwrites the earlier one. Example: pageId 2, cellX 3,
                            // cellY 1 gives 0x0000000200030001. Only the low 16 bits of each cell
                            // value and the low 32 bits of pageId are kept.
                            result[key] = WidgetChildSnapshot(child, itemInfo, page)
                        }
                    }
                    result
                } catch (e: Exception) {
                    Logger.tag("WidgetApplier")
                    LogUtils.logSnapshotError()
                    result
                }
            }

            // A null result ends the launch, so nothing is added, saved or tracked.
            val result = withContext(Dispatchers.IO) {
                doApplyLogic(
                    info, context, mWorkspace, childSnapshot, spanX, spanY,
                    widgetType, widgetName, resolvedDef, replaceSameType
                )
            } ?: return@launch

            // The view is added before anything is saved, so the saved state only follows a placed
            // widget.
            withContext(Dispatchers.Main) {
                addWidgetToScreen(result, mWorkspace)
            }

            withContext(Dispatchers.IO) {
                val cellX = result.cellX
                val cellY = result.cellY
                val screenId = result.screenId
                val itemId = result.itemId
                val prefKey = "widget_applied_${widgetType}_$widgetName"
                // The value is stored as "screenId|cellX|cellY|itemId", for example "3|0|2|105".
                val prefValue = "$screenId|$cellX|$cellY|$itemId"
                // commit() blocks until the write finishes, which is why it runs here off the main
                // thread.
                context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
                    .edit()
                    .putString(prefKey, prefValue)
                    .commit()
                val newCat = result.newCat
                if (newCat != null) {
                    // A failed category write is only logged, and tracking still runs.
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
                    EventTracker.track(widgetName, "WIDGET_APPLY_SUC")
                } catch (e: Exception) {
                    Logger.tag("WidgetApplier")
                    LogUtils.logError()
                }
            }
        }
    }

    private suspend fun doApplyLogic(
        info: WidgetApplyInfo,
        context: Context,
        workspace: Workspace,
        childSnapshot: Map<Long, WidgetChildSnapshot>,
        spanX: Int,
        spanY: Int,
        widgetType: String,
        widgetName: String,
        resolvedDef: KKBuiltinDefinition?,
        replaceSameType: Boolean
    ): ApplyResult? {
        return null
    }

    private fun addWidgetToScreen(result: ApplyResult, workspace: Workspace) {
    }

    private data class ApplyResult(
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
        val newCat: WidgetCategory?
    )

    private data class WidgetChildSnapshot(
        val hostView: View,
        val itemInfo: ItemInfo,
        val ownerPage: CellLayout
    )

    companion object {
        data class PinnedReplaceTarget(
            val itemId: Int,
            val screenId: Long,
            val cellX: Int,
            val cellY: Int,
            private val spanX: Int,
            private val spanY: Int
        )
    }

}
