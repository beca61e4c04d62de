/*
 * Observer that runs one of six refresh actions, chosen by kind, whenever the observed value
 * changes. Kind 0 reapplies an icon pack name to color options, 1 forwards a theme widget event, 2
 * refreshes a theme fragment's views, 3 reattaches a wallpaper preview, 4 updates the wallpaper
 * handler, and any other kind drives a widget preview's loading state. Each branch casts target,
 * and param where it is used, to the type it expects.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorSectionController
import com.android.wallpaper.util.WallpaperColorWrap
import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.welrovan.lib.theme.WallpaperSelectActivity
import com.welrovan.lib.theme.widget.preview.WidgetPreviewActivity
import com.midelor.manager.ThemeWidgetEvent

class ChangeListener(val kind: Int, val target: Any?) : ChangeObserver {

    override fun onChanged(param: Any?) {
        when (kind) {
            0 -> {
                val colorSectionController = target as ColorSectionController
                // A null or empty name is ignored, which leaves the current options untouched.
                val strV = param as String?
                if (TextUtils.isEmpty(strV)) {
                    return
                }
                val arrayList = colorSectionController.options
                val logger = Analytics.logger
                logger.setTagForAll("ColorSectionCtrl")
                DebugLogger.debug()
                val list = colorSectionController.colorOptions
                // With no color options there is nothing to rebuild, so the branch only logs and
                // returns.
                if (list == null || list.isEmpty()) {
                    logger.setTagForAll("ColorSectionCtrl")
                    DebugLogger.debug()
                    return
                }
                // Only ColorCustomOption entries take the icon pack name; other options are
                // skipped.
                for (colorOption in colorSectionController.colorOptions) {
                    if (colorOption is ColorCustomOption) {
                        colorOption.setIconpack_name(strV)
                    }
                }
                // options is cleared and refilled in place from buildOptions with the current
                // primary, secondary and color options, and then both adapters are notified.
                arrayList.clear()
                arrayList.addAll(colorSectionController.buildOptions(colorSectionController.primaryColors, colorSectionController.secondaryColors, colorSectionController.colorOptions, false))
                colorSectionController.adapter.notifyDataSetChanged()
                colorSectionController.secondaryAdapter.notifyDataSetChanged()
                Analytics.logger.setTagForAll("ColorSectionCtrl")
                DebugLogger.debug()
                return
            }
            1 -> {
                ComposeWidgetView.onThemeWidgetEvent(target as ComposeWidgetView, param as ThemeWidgetEvent)
                return
            }
            2 -> {
                val themeFragment = target as ThemeFragment
                val themeOnlineView = themeFragment.onlineView
                if (themeOnlineView != null) {
                    // The online view is refreshed through TaskExecutor, while the installed and
                    // icon pack views are updated directly; each view is skipped when it is null.
                    TaskExecutor.execute(OnlineViewRefresh(themeOnlineView))
                }
                val themeInstalledView = themeFragment.installedView
                if (themeInstalledView != null) {
                    themeInstalledView.update()
                }
                val iconPackView = themeFragment.iconPackView
                if (iconPackView != null) {
                    iconPackView.update()
                    return
                }
                return
            }
            3 -> {
                val wallpaperRefresh = target as WallpaperRefresh
                val view = wallpaperRefresh.previewView
                val colorListener = wallpaperRefresh.colorListener
                val wallpaperColorWrap = wallpaperRefresh.colorRepository.colors().current() as WallpaperColorWrap?
                val viewGroup = view.parent as ViewGroup
                // Removing and re-adding the view at the same index keeps its position among its
                // siblings while making it attach again. The color listener's callback is cleared
                // in between.
                val iIndexOfChild = viewGroup.indexOfChild(view)
                viewGroup.removeView(view)
                if (colorListener != null) {
                    colorListener.callback = null
                }
                viewGroup.addView(view, iIndexOfChild)
                return
            }
            4 -> {
                val wallpaperHandler = (target as WallpaperSelectActivity).wallpaperHandler
                // Nothing happens while the activity has no wallpaper handler.
                if (wallpaperHandler != null) {
                    wallpaperHandler.update()
                }
                return
            }
            else -> {
                val widgetPreviewActivity = target as WidgetPreviewActivity
                val previewState = param as PreviewState
                // Apply is enabled only in the Ready state. Loading shows the loading view, and
                // Error hides it and shows the message as a short toast.
                if (previewState is Loading) {
                    widgetPreviewActivity.loading.setVisibility(View.VISIBLE)
                    widgetPreviewActivity.applyButton.setEnabled(false)
                    return
                }
                if (previewState is Ready) {
                    widgetPreviewActivity.loading.setVisibility(View.GONE)
                    widgetPreviewActivity.applyButton.setEnabled(true)
                    return
                } else if (previewState is Error) {
                    widgetPreviewActivity.loading.setVisibility(View.GONE)
                    widgetPreviewActivity.applyButton.setEnabled(false)
                    Toast.makeText(widgetPreviewActivity, previewState.message, Toast.LENGTH_SHORT).show()
                    return
                } else {
                    // Any other PreviewState subtype is treated as unreachable.
                    Preconditions.unreachable()
                    return
                }
            }
        }
    }
}
