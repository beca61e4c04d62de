package unnamed

import com.welrovan.lib.theme.KKStoreTabHostActivity
import com.welrovan.theme.store.ThemePreviewActivity

// Hands the previewed theme's name and the store's theme path to ThemeUtils.
fun applyThemeTask(activity: ThemePreviewActivity): suspend LaunchScope.() -> Unit = {
    ThemeUtils.applyTheme(activity, KKStoreTabHostActivity.getThemePath(), activity.getThemeData().mThemeName)
}

// Redraws the preview list.
fun refreshListTask(activity: ThemePreviewActivity): suspend LaunchScope.() -> Unit = {
    activity.adapter.notifyDataSetChanged()
}
