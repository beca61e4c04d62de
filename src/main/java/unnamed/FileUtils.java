package unnamed;

import android.content.Context;
import android.content.Intent;

import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.welrovan.theme.store.ThemePreviewActivity;

/** Opens the store's screens for a theme. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The theme's preview screen (extra "theme_data"). */
    public static void openPreview(Context context, ThemeDataBeans beans) {
        Intent intent = new Intent(context, ThemePreviewActivity.class);
        intent.putExtra("theme_data", beans);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
