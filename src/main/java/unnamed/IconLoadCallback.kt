package unnamed

import com.lib.request.Request
import com.teldarel.edit.lib.IconEditActivity
import com.teldarel.edit.lib.bean.IconEditThemeBean

/** Hears of the app's icon theme from the icon server and offers it as one more style. */
class IconLoadCallback(private val activity: IconEditActivity) : Request.JsonCallback<IconEditThemeBean> {

    override fun onSuccess(result: IconEditThemeBean) {
        val icon = result.icon
        if (activity.isFinishing || result.name == null || icon == null || icon.isEmpty()) {
            return
        }
        activity.styleItems.add(ThemeIconItem(result))
        activity.shapeAdapter.notifyDataSetChanged()
    }

    /** Without the theme the editor keeps its own styles. */
    override fun onError() {
    }
}
