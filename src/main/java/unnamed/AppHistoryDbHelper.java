package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The database of app launches: table "favorite" with the app (componentname, package), whether
 * it is installed, how often it was launched (count) and when (lastAccess).
 */
public class AppHistoryDbHelper extends UserFontDbHelper {
    public AppHistoryDbHelper(Context context) {
        super(context, "app_history.db");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS favorite (_id INTEGER PRIMARY KEY AUTOINCREMENT, componentname TEXT, package TEXT, installed INTEGER, count INTEGER, lastAccess INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS favorite");
        onCreate(db);
    }
}
