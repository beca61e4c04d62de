/*
 * A saved wallpaper entry backed by an image file and the id of its row in the
 * saved_wallpaper_images table. apply disables the picker's action and starts a crop task on the
 * file's URI. delete2 removes the stored thumbnail and image files and then the database row.
 * export hands the file's URI to WallpaperLoader to load into the picker's cropView.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.android.wallpaperpicker.WallpaperPickerActivity;

import java.io.File;

public final class SavedWallpaperItem extends WallpaperItemBase {
  public final File file;
  public final int imageId;

  public SavedWallpaperItem(int i, File file, BitmapDrawable bitmapDrawable) {
    super(bitmapDrawable);
    this.file = file;
    this.imageId = i;
  }

  @Override
  public final void apply(WallpaperPickerActivity wallpaperPickerActivity) {
    wallpaperPickerActivity.setActionEnabled(false);
    File file = this.file;
    // The crop task gets both the file URI and the absolute path of the same file.
    WallpaperCropTask cropTask = new WallpaperCropTask(wallpaperPickerActivity, Uri.fromFile(file));
    cropTask.filePath = file.getAbsolutePath();
    wallpaperPickerActivity.startCropTask(
        cropTask, false, true, null, new CropCallback(6, cropTask, wallpaperPickerActivity, false));
  }

  @Override
  public final void delete2(WallpaperPickerActivity wallpaperPickerActivity) {
    TypedHolder typedHolder = wallpaperPickerActivity.savedImages;
    // The holder's extra is the picker activity, used as the Context whose files directory holds
    // the stored images.
    Context context = (WallpaperPickerActivity) typedHolder.extra;
    SQLiteDatabase writableDatabase =
        ((WallpaperDatabaseHelper) typedHolder.payload).getWritableDatabase();
    String[] columns = {"image_thumbnail", "image"};
    String[] selectionArgs = new String[1];
    int id = this.imageId;
    selectionArgs[0] = Integer.toString(id);
    Cursor query =
        writableDatabase.query(
            "saved_wallpaper_images", columns, "id = ?", selectionArgs, null, null, null, null);
    // When no row has this id, no files are deleted, but the row delete below still runs and
    // affects nothing.
    if (query.moveToFirst()) {
      // Column 0 is image_thumbnail and column 1 is image; both hold file names relative to
      // getFilesDir().
      new File(context.getFilesDir(), query.getString(0)).delete();
      new File(context.getFilesDir(), query.getString(1)).delete();
    }
    query.close();
    // The row goes last, after its cursor is closed, so the file names could still be read first.
    writableDatabase.delete(
        "saved_wallpaper_images", "id = ?", new String[] {Integer.toString(id)});
  }

  @Override
  public final void export(WallpaperPickerActivity wallpaperPickerActivity) {
    Uri fromFile = Uri.fromFile(this.file);
    UriHolder uriHolder = new UriHolder(wallpaperPickerActivity, fromFile);
    WallpaperLoader.load(
        wallpaperPickerActivity,
        new UriTaskRunner(uriHolder, wallpaperPickerActivity, 0),
        wallpaperPickerActivity.cropView);
  }
}
