/*
 * Represents the system's built-in wallpaper as a picker tile that always supports preview and
 * always reports itself as the default wallpaper. setAsWallpaper hands control to the activity
 * along with a WallpaperTaskCallback. loadDefaultThumb queues a DefaultThumbTask through
 * WallpaperLoader.loadAsync. The two static helpers serve that work: one encodes the built-in
 * wallpaper as PNG and saves it through Transformer, and the other names the thumbnail file in the
 * app's files directory.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.android.wallpaperpicker.WallpaperPickerActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public final class DefaultWallpaperItem extends WallpaperItemBase {
   public DefaultWallpaperItem(Drawable drawable) {
      super(drawable);
   }

   @Override
   public final boolean supportsPreview() {
      return true;
   }

   @Override
   public final boolean isDefaultWallpaper() {
      return true;
   }

   @Override
   public final void setAsWallpaper(WallpaperPickerActivity activity) {
      activity.o(null, false, false, new WallpaperTaskCallback(3), null);
   }

   @Override
   public final void loadDefaultThumb(WallpaperPickerActivity activity) {
      Transformer transformer = new Transformer(23, activity);
      WallpaperLoader.loadAsync(activity, new DefaultThumbTask(this, activity, transformer, activity), activity.k);
   }

   /**
    * Returns false only when an IOException is thrown. If compress reports failure, nothing is
    * saved but true is still returned. The cast expects getBuiltInDrawable to yield a
    * BitmapDrawable.
    */
   public static boolean cacheBuiltInWallpaper(DefaultWallpaperItem item, WallpaperPickerActivity activity) {
      try {
         WallpaperManager manager = WallpaperManager.getInstance(activity.getApplicationContext());
         Bitmap bitmap = ((BitmapDrawable)manager.getBuiltInDrawable()).getBitmap();
         // 2048 is only the starting capacity; the stream grows to hold the whole PNG.
         ByteArrayOutputStream stream = new ByteArrayOutputStream(2048);
         // PNG is lossless, so the quality value of 100 does not change the output.
         if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
            byte[] bytes = stream.toByteArray();
            Transformer.from(activity.getApplicationContext()).saveStream(new ByteArrayInputStream(bytes), 2);
         }

         return true;
      } catch (IOException e) {
         return false;
      }
   }

   /**
    * The name is built from SDK_INT and a fixed suffix, so each platform version maps to its own
    * file.
    */
   public static File getDefaultThumbFile(WallpaperPickerActivity activity) {
      return new File(activity.getFilesDir(), StringUtils2.concat(new StringBuilder(), Build.VERSION.SDK_INT, "_default_thumb2.jpg"));
   }
}
