package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the wallpapers the user saved from the picker: one row per saved image, with
 * the file names (relative to the files dir) of the image and its thumbnail.
 */
public class WallpaperDatabaseHelper extends SQLiteOpenHelper {
    /** Schema version the helper was last opened with (0 before the first open). */
    public static int state;

    public WallpaperDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        state = version;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_wallpaper_images (id INTEGER PRIMARY KEY AUTOINCREMENT, image_thumbnail TEXT NOT NULL, image TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            db.execSQL("DROP TABLE IF EXISTS saved_wallpaper_images");
            onCreate(db);
        }
    }
}
