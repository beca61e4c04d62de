/*
 * SQLite helper for one table that maps a group id to component name strings. It creates the table
 * when the database is first opened. On a version upgrade it drops the table and creates it again,
 * so stored rows are lost.
 */
package com.mi.launcher.data;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class DrawerGroupsManager$GroupsComsDBHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "groups.db"; //$NON-NLS-1$
    public static final int DB_VERSION = 1;
    public static final String TABLE_GROUP = "groups_coms"; //$NON-NLS-1$
    public static final String COM_COLUMN_ID = "_id"; //$NON-NLS-1$
    public static final String COM_COLUMN_GROUP_ID = "_groupId"; //$NON-NLS-1$
    public static final String COM_COLUMN_NAME = "_componentname"; //$NON-NLS-1$
    
    public DrawerGroupsManager$GroupsComsDBHelper(Context context, String name,
    		SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

	@Override
	public final void onCreate(SQLiteDatabase db) {
		try {
			// IF NOT EXISTS makes the create harmless on an existing table. A failure is only
			// printed, so the database still opens, but without the table.
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_GROUP + "(" +
	                COM_COLUMN_ID + " INTEGER PRIMARY KEY," +
	                COM_COLUMN_GROUP_ID + " VARCHAR," +
	                COM_COLUMN_NAME + " VARCHAR);");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading keeps no data: the table is dropped and rebuilt empty through onCreate.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_GROUP);
		onCreate(db);
	}

}
