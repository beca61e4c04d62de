/*
 * Stores and reads the component lists of named groups through a lazily created singleton that
 * owns one groups database helper. saveData replaces all rows of one group. isHaveDrawerGroupsData
 * reports whether any row exists at all. getGroupComponentNameListById reads one group back as
 * ComponentName objects. Components are stored in their short flattened form and parsed back on
 * read.
 */
package com.mi.launcher.data;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public final class DrawerGroupsManager {
	private static DrawerGroupsManager gInstance;
	private DrawerGroupsManager$GroupsComsDBHelper mHelper;
	/**
	 * Not synchronized; the first caller creates the instance. Only the application context, not
	 * the caller's context, is handed to the helper.
	 */
	public static DrawerGroupsManager getInstance(Context context) {
        if (gInstance == null) {
        	DrawerGroupsManager drawerGroupDBManager = new DrawerGroupsManager();
        	drawerGroupDBManager.mHelper = 
        			new DrawerGroupsManager$GroupsComsDBHelper(
        					context.getApplicationContext(), DrawerGroupsManager$GroupsComsDBHelper.DB_NAME, null, DrawerGroupsManager$GroupsComsDBHelper.DB_VERSION);
        	gInstance = drawerGroupDBManager;
        }
        return gInstance;
    }
	public final void saveData(String groupId, ArrayList<ComponentName> datas) {
		try {
			String sql = DrawerGroupsManager$GroupsComsDBHelper.COM_COLUMN_GROUP_ID + " = ?";
			// Deleting first turns the save into a replacement: the group ends up holding just the
			// entries of datas. An empty list simply clears the group, and duplicates in datas
			// become duplicate rows.
			mHelper.getWritableDatabase().delete(DrawerGroupsManager$GroupsComsDBHelper.TABLE_GROUP, sql, new String[]{groupId});
		} catch (Exception e) {
		}
		int size = datas.size();
		for (int i = 0; i < size; i++) {
			ComponentName componentName = datas.get(i);
			String component = componentName.flattenToShortString();
			// Each row is inserted on its own and exceptions are ignored, so an error leaves the
			// rows written before it in place.
			try {
				ContentValues localContentValues = new ContentValues();
				localContentValues.put(DrawerGroupsManager$GroupsComsDBHelper.COM_COLUMN_GROUP_ID, groupId);
				localContentValues.put(DrawerGroupsManager$GroupsComsDBHelper.COM_COLUMN_NAME, component);
				mHelper.getWritableDatabase().insert(DrawerGroupsManager$GroupsComsDBHelper.TABLE_GROUP, null, localContentValues);
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * True as soon as the table holds at least one row, whatever its group. The cursor is closed
	 * whether or not reading fails.
	 */
	public final boolean isHaveDrawerGroupsData() {
		Cursor c = mHelper.getReadableDatabase().query(
				DrawerGroupsManager$GroupsComsDBHelper.TABLE_GROUP, null, null, null, null, null, null);
		boolean re = false;
		try {
			if (c != null && c.moveToFirst())
				re = true;
		} catch (Exception e) {
		} finally {
			try {
				c.close();
			} catch (Exception e) {}
		}
        return re;
	}
	
	public final ArrayList<ComponentName> getGroupComponentNameListById(String groupId) {
        ArrayList<ComponentName> groupComNames = new ArrayList<ComponentName>();
        String str = DrawerGroupsManager$GroupsComsDBHelper.COM_COLUMN_GROUP_ID + " = ?";
        String[] selis = {DrawerGroupsManager$GroupsComsDBHelper.COM_COLUMN_NAME};
        String[] sell = { groupId };
        Cursor c = mHelper.getReadableDatabase().query(DrawerGroupsManager$GroupsComsDBHelper.TABLE_GROUP, 
        		selis, str, sell, null, null, null);
        try {
            // Rows come back in the order the query returns them. A stored string that
            // unflattenFromString cannot parse adds null to the list. Any exception stops the read
            // and returns what was collected so far.
            final int componentColumn = c.getColumnIndex(DrawerGroupsManager$GroupsComsDBHelper.COM_COLUMN_NAME);
            if (c.moveToFirst()) {
                do {
                    String componentNameStr = c.getString(componentColumn);
                    ComponentName componentName = 
                    		ComponentName.unflattenFromString(componentNameStr);
                    groupComNames.add(componentName);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
        } finally {
        	try {
				c.close();
			} catch (Exception e2) {
			}
        }
        return groupComNames;
	}
}
