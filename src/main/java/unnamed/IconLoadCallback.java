package unnamed;

import com.lib.request.Request;
import com.teldarel.edit.lib.IconEditActivity;
import com.teldarel.edit.lib.bean.IconEditThemeBean;

/** Hears of the app's icon theme from the icon server and offers it as one more style. */
public final class IconLoadCallback implements Request.Companion.JsonCallback<IconEditThemeBean> {
    private final IconEditActivity activity;

    public IconLoadCallback(IconEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IconEditThemeBean theme) {
        if (activity.isFinishing() || theme.name == null || theme.icon == null || theme.icon.length == 0) {
            return;
        }
        activity.getStyleItems().add(new ThemeIconItem(theme));
        activity.getShapeAdapter().notifyDataSetChanged();
    }

    /** Without the theme the editor keeps its own styles. */
    @Override
    public void onError() {
    }
}
