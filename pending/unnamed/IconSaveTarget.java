/*
 * Saves a freshly loaded icon image as a PNG file. onResourceReady takes the drawable and passes
 * its bitmap through Utilities.createIconBitmap when the launcher has an icon cache. It then
 * writes the result to the target file, creating parent folders first. onLoadCleared does nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.mi.launcher.IconCache;
import com.mi.launcher.LauncherAppState;
import com.mi.launcher.Utilities;

import java.io.File;
import java.io.FileOutputStream;

public final class IconSaveTarget extends SimpleImageTarget {
    public final Context context;
    public final File file;

    public IconSaveTarget(Context ctx, File outputFile) {
        context = ctx;
        file = outputFile;
    }

    @Override
    public final void onResourceReady(Object resource) {
        Bitmap iconBitmap;
        try {
            Drawable drawable = (Drawable) resource;
            File output = file;
            // Only BitmapDrawable results are saved; any other drawable is dropped without writing
            // a file.
            if (drawable instanceof BitmapDrawable) {
                iconBitmap = ((BitmapDrawable) drawable).getBitmap();

                Context ctx = context;
                IconCache iconCache = LauncherAppState.getInstance(ctx).getIconCache();
                Bitmap scaledBitmap = null;
                // The icon is only run through createIconBitmap when an icon cache is present. Any
                // failure leaves scaledBitmap null, so the original bitmap is written instead.
                if (iconCache != null) {
                    try {
                        scaledBitmap = Utilities.createIconBitmap(
                                new BitmapDrawable(iconBitmap), ctx);
                    } catch (Exception e) {
                        scaledBitmap = null;
                    }
                }
                if (scaledBitmap != null) {
                    iconBitmap = scaledBitmap;
                }
                if (iconBitmap != null) {
                    FileOutputStream fos = null;
                    try {
                        if (!output.exists()) {
                            output.getParentFile().mkdirs();
                            output.createNewFile();
                        }
                        fos = new FileOutputStream(output);
                        // PNG is lossless, so the quality value 100 does not change the output.
                        iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        // A failed write is logged and the partial file removed; the stream is released below
                        Log.e("IconSaveTarget", "Failed to save icon to " + output, e);
                        output.delete();
                    } finally {
                        try {
                            // Runs on both the success and failure paths, so a stream opened
                            // before a failed write is released too; fos is still null when
                            // opening the stream failed.
                            AppState.closeQuietly(fos);
                        } catch (Exception e) {
                            // Failure while releasing the stream is ignored
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Exceptions raised outside the write block, such as a resource that is not a
            // Drawable, arrive here and are rethrown as they are, without wrapping.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so a checked
        // throwable escapes without a throws clause; the return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
