/*
 * Reads and writes the drawer sort rows through a lazily created singleton holding one sort
 * database helper. Rows are exchanged as DrawerResortManager$SortApps objects. getSortApps loads
 * every row, and the two insert overloads add one row with either a helper-generated or a
 * caller-given _id. update rewrites a row by its sId. bindContentValues copies the three non-id
 * fields for every write.
 */
package com.mi.launcher.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class DrawerResortManager {
	private static DrawerResortManager sInstance;
	private DrawerResortManager$ResortDBHelper mHelper;
	
	/**
	 * Not synchronized. The context passed by the first caller is given to the helper as is and
	 * kept for the life of the instance.
	 */
	public static DrawerResortManager getInstance(Context context) {
        if (sInstance == null) {
        	DrawerResortManager instance = new DrawerResortManager();
        	instance.mHelper = 
        			new DrawerResortManager$ResortDBHelper(context);
        	sInstance = instance;
        }
        return sInstance;
    }
	
	/**
	 * Returns an untyped list of DrawerResortManager$SortApps in the order the query yields them,
	 * not sorted by sIndex. Any exception ends the read early and returns the rows read so far.
	 */
	public final ArrayList getSortApps() {
        ArrayList localArrayList = new ArrayList();
        SQLiteDatabase db = mHelper.getWritableDatabase();
        final Cursor cursor = db.query(DrawerResortManager$ResortDBHelper.TABLE_NAME,
                null, null, null, null, null, null);
        try {
            final int idIndex = cursor.getColumnIndex("_id");
            final int sortIndex = cursor.getColumnIndex(DrawerResortManager$ResortDBHelper.COLUMN_INDEX);
            final int comIndex = cursor.getColumnIndex(DrawerResortManager$ResortDBHelper.COLUMN_CMN);
            final int nameIndex = cursor.getColumnIndex(DrawerResortManager$ResortDBHelper.COLUMN_NAME);

            if (cursor.moveToFirst()) {
                do {
                	DrawerResortManager$SortApps localSortApps = new DrawerResortManager$SortApps();
                    localSortApps.sId = cursor.getInt(idIndex);
                    localSortApps.sIndex = cursor.getInt(sortIndex);
                    localSortApps.sComponentName = cursor.getString(comIndex);
                    localSortApps.sAppName = cursor.getString(nameIndex);
                    localArrayList.add(localSortApps);
                } while (cursor.moveToNext());
            }
            
        } catch (Exception e) {
			
		} finally {
			try {
                cursor.close();
            } catch (Exception e) {
            }
		}
        return localArrayList;
    }
	
	/**
	 * sortApps.sId is ignored; the id comes from generateNewItemId and is not written back into
	 * sortApps. To update this row later, a caller must reload it. Exceptions are swallowed.
	 */
	public final void insert(DrawerResortManager$SortApps sortApps) {
		DrawerResortManager$ResortDBHelper dataDBHelper = mHelper;
		try {
            ContentValues localContentValues = new ContentValues();
            localContentValues.put("_id",
                    Long.valueOf(dataDBHelper.generateNewItemId()));
            bindContentValues(localContentValues, sortApps);
            dataDBHelper.getWritableDatabase().insert(DrawerResortManager$ResortDBHelper.TABLE_NAME,
                    null, localContentValues);
        } catch (Exception e) {
            
        }
	}
	
	/**
	 * index becomes the row _id, not the sort position, which still comes from sortApps.sIndex.
	 * Returns the new row id from SQLiteDatabase.insert, or -1 when the insert fails or throws,
	 * for example on a duplicate _id.
	 */
	public final long insert(DrawerResortManager$SortApps sortApps, long index) {
		long ret = -1;
		try {
            ContentValues localContentValues = new ContentValues();
            localContentValues.put("_id",
                    Long.valueOf(index));
            bindContentValues(localContentValues, sortApps);
            ret = mHelper.getWritableDatabase().insert(DrawerResortManager$ResortDBHelper.TABLE_NAME,
                    null, localContentValues);
        } catch (Exception e) {
        	ret = -1;
        }
		return ret;
	}
	
	
	/**
	 * Matches the row by sId turned into text. If no row has that id, nothing changes and no error
	 * is reported. The _id itself is never rewritten here.
	 */
	public final void update(DrawerResortManager$SortApps sortApps) {
		try {
            ContentValues localContentValues = new ContentValues();
            bindContentValues(localContentValues, sortApps);
            String str = "_id = ?";
            String[] sel = { sortApps.sId+"" };
            mHelper.getWritableDatabase().update(
                    DrawerResortManager$ResortDBHelper.TABLE_NAME, localContentValues, str, sel);
        } catch (Exception ex) {
            
        }
	}
	public static void bindContentValues(ContentValues contentValues,
            DrawerResortManager$SortApps sortApps) {
		// A null sortApps leaves contentValues untouched, so an insert then writes only the _id.
		if (sortApps == null) {
            return;
        }
		contentValues.put(DrawerResortManager$ResortDBHelper.COLUMN_INDEX, sortApps.sIndex);
		contentValues.put(DrawerResortManager$ResortDBHelper.COLUMN_CMN, sortApps.sComponentName);
		contentValues.put(DrawerResortManager$ResortDBHelper.COLUMN_NAME, sortApps.sAppName);
	}
}
