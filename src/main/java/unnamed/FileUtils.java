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

    /** Writes text (UTF-8) to the named file in the app's files directory; false if it fails. */
    public static boolean saveText(Context context, String text, String name) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(context.getFilesDir(), name))) {
            out.write(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** Same as saveText: the search screen's cached lists (hot words, top sites) are written so. */
    public static boolean writeText(Context context, String text, String name) {
        return saveText(context, text, name);
    }

    /** The named file in the app's files directory, or null while it does not exist. */
    public static java.io.File getFile(Context context, String name) {
        java.io.File file = new java.io.File(context.getFilesDir(), name);
        return file.isFile() ? file : null;
    }

    /** The whole file read as UTF-8 text; null if it cannot be read. */
    public static String readText(java.io.File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Whether the view lays out right to left. */
    public static boolean isLayoutRtl(android.view.View view) {
        return view.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }
}
