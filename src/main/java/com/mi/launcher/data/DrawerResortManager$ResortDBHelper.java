/*
 * SQLite helper for the drawer sort table. Each row stores a component name, an index and an app
 * name under an integer _id. The helper also hands out new row ids: it reads the highest _id from
 * the table once, caches it and increments it in memory.
 */
package com.mi.launcher.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import unnamed.ErrorLogger;

final class DrawerResortManager$ResortDBHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "drawer"; //$NON-NLS-1$
    public static final int VERSION = 1;
    public static final String COLUMN_INDEX = "_index"; //$NON-NLS-1$
    public static final String COLUMN_CMN = "_componentname"; //$NON-NLS-1$
    public static final String COLUMN_NAME = "_appname"; //$NON-NLS-1$
	private static final String DATABASE_NAME = "sort.db"; //$NON-NLS-1$
	private int mMaxItemId = 1;
	private boolean mMaxItemIdLoaded;
    
    public DrawerResortManager$ResortDBHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }
    
    /**
     * MAX(_id) is read only on the first call; later ids come from the counter, so rows inserted
     * afterwards with explicit ids are not taken into account. Example: with a stored maximum of
     * 7, the first call returns 8 and the next returns 9.
     */
    public final long generateNewItemId() {
        if (!mMaxItemIdLoaded) {
            mMaxItemId = Math.max(mMaxItemId, loadMaxItemId(getReadableDatabase()));
            mMaxItemIdLoaded = true;
        }
        if (mMaxItemId < 0) {
            ErrorLogger.log("Error: max item id was not initialized");
            return 0;
        }
        mMaxItemId += 1;
        return mMaxItemId;
    }

    private static int loadMaxItemId(SQLiteDatabase db) {
        Cursor c = db.rawQuery("SELECT MAX(_id) FROM " + TABLE_NAME, null);
        try {
            // An empty table yields NULL, which maps to 1, so the first generated id is 2.
            return c.moveToFirst() && !c.isNull(0) ? c.getInt(0) : 1;
        } finally {
            c.close();
        }
    }

	@Override
	public final void onCreate(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
					"_id" + " INTEGER PRIMARY KEY," +
					COLUMN_CMN + " VARCHAR," +
					COLUMN_INDEX + " INTEGER," +
	                COLUMN_NAME + " VARCHAR);");
		} catch (SQLException e) {
			e.printStackTrace();
		}	
	}
	
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading drops all saved order rows and rebuilds an empty table.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}

}
