package unnamed;

import java.io.File;

/** Where the launcher's downloadable resources live, and file helpers for its caches. */
public final class ResourceConstants {
    /** Base address of the resource server; set by the application at start. */
    public static String baseUrl = "";

    private ResourceConstants() {
    }

    /** Deletes the folder (or file) at path with everything in it; a missing path is fine. */
    public static void deleteFolder(String path) {
        if (path == null) {
            return;
        }
        deleteRecursively(new File(path));
    }

    /** A copy of the drawable that can be tinted without changing other users of the same resource. */
    public static android.graphics.drawable.Drawable wrapDrawable(android.graphics.drawable.Drawable drawable) {
        return androidx.core.graphics.drawable.DrawableCompat.wrap(drawable).mutate();
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
