package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of fonts found in installed font apps: table "UserFontsTable", one row per font
 * file, with the app's name and package, the font's name and its path in the app's assets. The
 * launcher's other small databases (the app launch history) are its kinds, under their own name.
 */
public class UserFontDbHelper extends SQLiteOpenHelper {
    public static final String TABLE = "UserFontsTable";

    public UserFontDbHelper(Context context) {
        super(context, "user_fonts.db", null, 1);
    }

    /** A database of another name, whose tables the subclass makes. */
    protected UserFontDbHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE UserFontsTable (_id INTEGER PRIMARY KEY AUTOINCREMENT, appName TEXT, pkgName TEXT, FontName TEXT, path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS UserFontsTable");
        onCreate(db);
    }
}
