package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves bitmaps as PNG files in the app's files dir. */
public final class BitmapStore {
    private BitmapStore() {
    }

    /** The path of the saved file (named by the current time), or null when saving failed. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(context.getFilesDir(), System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("PNG compression failed");
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }
}
